// Stand-in for the platform's dispatch to other apps' services.
package kd.bos.servicehelper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class DispatchServiceHelper {
	public static final Map<String, Function<Object[], Object>> SERVICES = new HashMap<>();

	public static Object invokeBizService(String cloudId, String appId, String serviceName, String methodName, Object... paras) {
		return SERVICES.get(String.join(".", cloudId, appId, serviceName, methodName)).apply(paras);
	}
}
