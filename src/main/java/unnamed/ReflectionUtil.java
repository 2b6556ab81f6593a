/*
 * Reads a field, possibly private, declared directly on the given class. It returns null when the
 * class is null or any lookup or access fails.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectionUtil {
    public static Object getFieldValue(Object target, Class<?> targetClass, String fieldName) {
        long startTime = System.currentTimeMillis();
        Object fieldValue;
        if (targetClass == null) {
            fieldValue = null;
        } else {
            try {
                // getDeclaredField sees only fields declared on targetClass itself, not inherited
                // ones, so the declaring class must be passed.
                Field field = targetClass.getDeclaredField(fieldName);
                field.setAccessible(true);
                fieldValue = field.get(target);
            } catch (Throwable e) {
                fieldValue = null;
            }
        }
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252763064L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
        return fieldValue;
    }
}
