/*
 * Acts as a fastjson property pre-filter: for objects of one model class, it lets through only the
 * property names declared via @JSONField on that class's own fields, minus an exclusion set. The
 * constructor collects those names once by reflection, and apply then answers for each property.
 * Both sets are handed out as the live mutable sets through their getters.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class PropertyNameFilter implements PropertyPreFilter {
    /**
     * @param targetClass 目标类
     */
    public PropertyNameFilter(Class<? extends BaseModel> targetClass) {
        this.targetClass = targetClass;
        Field[] fields = targetClass.getDeclaredFields();
        for (Field field : fields) {
            JSONField jsonField = field.getAnnotation(JSONField.class);
            if (jsonField != null) {
                // An empty annotation name falls back to the Java field name; only fields declared
                // directly on targetClass are scanned, not inherited ones.
                annotatedNames.add(jsonField.name().isEmpty() ? field.getName() : jsonField.name());
            }
        }
    }

    @Override
    public boolean apply(JSONSerializer jsonSerializer, Object object, String propertyName) {
        if (object == null) {
            return true;
        }

        // 限制只能用于目标类
        if (targetClass != null && !targetClass.isInstance(object)) {
            // Objects of any other type are serialized unfiltered.
            return true;
        }

        // 排除不需要序列化的字段
        if (excludedNames.contains(propertyName)) {
            // Exclusion wins even over an annotated name.
            return false;
        }

        // 判断是否有注解，并且是否在注解中出现
        if (annotatedNames.size() == 0) {
            // If no field carries @JSONField, every property that is not excluded passes.
            return true;
        }

        return annotatedNames.contains(propertyName);
    }

    /**
     * 获取注解中的名称
     *
     * @return 注解中的名称
     */
    public Set<String> getAnnotatedNames() {
        return annotatedNames;
    }

    /**
     * 获取排除的名称
     *
     * @return 排除的名称
     */
    public Set<String> getExcludedNames() {
        return excludedNames;
    }

    /**
     * @return 目标类
     */
    public Class<?> getTargetClass() {
        return targetClass;
    }

    /**
     * 注解中的名称
     */
    private final Set<String> annotatedNames = new HashSet<>();
    /**
     * 排除的名称
     */
    private final Set<String> excludedNames = new HashSet<>();

    /**
     * 目标类
     */
    private final Class<?> targetClass;
}
