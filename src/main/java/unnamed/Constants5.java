/*
 * Holds no fields; the private constructor blocks instantiation from outside.
 */
package unnamed;

final public class Constants5 {

  private Constants5() {
    // 防止外部实例化
  }
}
