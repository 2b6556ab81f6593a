/*
 * Plain mutable holder for a component's name, two classes, a version and a title.
 */
package unnamed;

public class ComponentInfo {
    public  String name;
    public Class<?> sourceClass;
    public  Class<?> targetClass;
    public  int version;
    public String title;
}
