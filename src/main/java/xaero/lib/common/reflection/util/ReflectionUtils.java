/*
 * Wraps reflective method lookup and invocation, turning their checked exceptions into
 * RuntimeException.
 */
package xaero.lib.common.reflection.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtils {

	/**
	 * A method declared by the class itself, made accessible.
	 */
	public static Method getMethodReflection(Class<?> clazz, String name, Class<?>... parameterTypes) {
		try {
			// Finds private methods too; setAccessible lets invoke skip the access check.
			Method method = clazz.getDeclaredMethod(name, parameterTypes);
			method.setAccessible(true);
			return method;
		} catch(NoSuchMethodException e) {
			throw new RuntimeException(e);
		}
	}

	public static Object getReflectMethodValue(Object receiver, Method method, Object... arguments) {
		try {
			// Pass null as the receiver for a static method. An exception thrown by the target
			// arrives as an InvocationTargetException wrapped in a RuntimeException.
			return method.invoke(receiver, arguments);
		} catch(IllegalAccessException | InvocationTargetException e) {
			throw new RuntimeException(e);
		}
	}

}
