// Stand-in for the base module's signed-in user, read from the property kd.userid.
package kd.occ.ocbase.common.util;

public class UserUtil {
	public static long getUserID() {
		return Long.getLong("kd.userid", 0L);
	}
}
