/*
 * Declares an empty abstract base type for other classes to extend.
 */
package unnamed;

public abstract class BaseModel {
}
