// Stand-in for the platform SDK's SdkDeprecated marker.
package kd.sdk.annotation;

public @interface SdkDeprecated {
}
