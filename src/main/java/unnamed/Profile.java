/*
 * Profile carries a status code, a nullable score, an AdFailureListener payload, a metrics map
 * keyed by string, a count and three strings named title, name and label. Callers get a Builder
 * from newBuilder, chain its setters, and call build, which creates a fresh Profile and pushes
 * every buffered value onto it through the outer class's static setters. Reads go through instance
 * getters. isActive treats status 1 as active, and the two metric checks split active profiles by
 * whether the metrics map holds any entry. Every method brackets its work with two wall-clock
 * readings and a conditional print.
 */
package unnamed;

import java.util.Map;

// Every accessor prints its elapsed time when it exceeds a fixed threshold.
public class Profile {
  /**
   * Type codes 0 to 3 used by isTypeOne and getTypeName; no shown method compares them with the
   * status field.
   */
  public static final int TYPE_0 = 0;
  public static final int TYPE_1 = 1;
  public static final int TYPE_2 = 2;
  public static final int TYPE_3 = 3;

  /**
   * isActive treats only the value 1 as active; any other status, including the default 0, is
   * inactive.
   */
  private int status;
  /**
   * Boxed, so a score never set on the Builder stays null rather than 0.0.
   */
  private Double score;
  private AdFailureListener payload;
  /**
   * Held by reference; isActiveWithMetrics and isActiveWithoutMetrics treat null and an empty map
   * alike.
   */
  private Map<String, Double> metrics;
  private int count;
  private String title;
  private String name;
  private String label;

  /**
   * Mutable staging area for a Profile; its fields start at Java defaults, so anything never set
   * reaches the built Profile as 0 or null.
   */
  public static final class Builder {

    private String title;
    private String name;
    private String label;
    private int count;
    private int status;
    private Double score;
    private AdFailureListener payload;
    private Map<String, Double> metrics;

    /**
     * Private, so newBuilder is the only way for outside code to obtain a Builder.
     */
    private Builder() {}

    /**
     * Returns the same Builder so calls can be chained; calling a setter twice keeps only the last
     * value. The other Builder setters follow the same pattern.
     */
    public Builder setName(String name) {
      // Elapsed time is the difference of two System.currentTimeMillis readings, so it is
      // wall-clock time and can be skewed if the system clock is adjusted between them.
      long startTime = System.currentTimeMillis();
      this.name = name;
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (elapsedTime > 1706252762285L) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setLabel(String s) {
      long startTime = System.currentTimeMillis();
      this.label = s;
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (elapsedTime > 1706252762285L) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setPayload(AdFailureListener payload) {
      long startTime = System.currentTimeMillis();
      this.payload = payload;
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (elapsedTime > 1706252762286L) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    /**
     * The Builder is not reset, so calling build again yields a second, independent Profile with
     * the same values, sharing the same payload and metrics objects.
     */
    public Profile build() {
      long startTime = System.currentTimeMillis();
      // Profile declares no constructor, so the implicit no-arg one gives a blank instance with
      // every field at its default.
      Profile model = new Profile();
      // These are the outer class's static setters invoked through an instance; the first argument
      // decides which Profile is written. The order of these calls does not matter because each
      // one writes a different field.
      model.setPayload(model, payload);
      model.setScore(model, score);
      model.setMetrics(model, metrics);
      model.setCount(model, count);
      model.setTitle(model, title);
      model.setName(model, name);
      model.setLabel(model, label);
      model.setStatus(model, status);
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (elapsedTime > 1706252762286L) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return model;
    }

    public Builder setStatus(int status) {
      long startTime = System.currentTimeMillis();
      this.status = status;
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (elapsedTime > 1706252762286L) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setScore(Double score) {
      long startTime = System.currentTimeMillis();
      this.score = score;
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (elapsedTime > 1706252762285L) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setCount(int count) {
      long startTime = System.currentTimeMillis();
      this.count = count;
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (elapsedTime > 1706252762285L) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setTitle(String s) {
      long startTime = System.currentTimeMillis();
      this.title = s;
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (elapsedTime > 1706252762285L) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    /**
     * Keeps the caller's map reference, not a copy, so later edits to that map show up in the
     * Builder and in any Profile built from it.
     */
    public Builder setMetrics(Map<String, Double> map) {
      long startTime = System.currentTimeMillis();
      this.metrics = map;
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (elapsedTime > 1706252762286L) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }
  }

  /**
   * Writes the field of the given Profile and returns the stored value, since a Java assignment
   * expression evaluates to what was assigned; the other static setters below work the same way.
   */
  public static int setStatus(Profile p, int status) {
    long startTime = System.currentTimeMillis();
    int result = p.status = status;
    long endTime = System.currentTimeMillis();
    long elapsedTime = endTime - startTime;
    if (elapsedTime > 1706252762287L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return result;
  }

  /**
   * Compares with TYPE_1; for example, isTypeOne(1) is true and isTypeOne(3) is false.
   */
  public static boolean isTypeOne(int type) {
    long startTime = System.currentTimeMillis();
    boolean result = type == TYPE_1;
    long endTime = System.currentTimeMillis();
    long elapsedTime = endTime - startTime;
    if (elapsedTime > 1706252762286L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return result;
  }

  /**
   * Each of the four type codes selects its own branch and its own decoded string.
   */
  public static String getTypeName(int type) {
    long startTime = System.currentTimeMillis();
    // A type outside 0 to 3, such as -1 or 4, matches no branch and returns this initial value
    // unchanged.
    String result = "";
    if (type == TYPE_0) {
      result = StringDecoder.decode(new byte[]{}, new byte[]{});
    } else if (type == TYPE_1) {
      result = StringDecoder.decode(new byte[]{}, new byte[]{});
    } else if (type == TYPE_2) {
      result = StringDecoder.decode(new byte[]{}, new byte[]{});
    } else if (type == TYPE_3) {
      result = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    long endTime = System.currentTimeMillis();
    long elapsedTime = endTime - startTime;
    if (elapsedTime > 1706252762286L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return result;
  }

  /**
   * Since the Builder constructor is private, this is the only way for outside code to start
   * building a Profile.
   */
  public static Builder newBuilder() {
    long startTime = System.currentTimeMillis();
    Builder result = new Builder();
    long endTime = System.currentTimeMillis();
    long elapsedTime = endTime - startTime;
    if (elapsedTime > 1706252762286L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return result;
  }

  public int getStatus() {
    long startTime = System.currentTimeMillis();
    int result = status;
    long endTime = System.currentTimeMillis();
    long elapsedTime = endTime - startTime;
    if (elapsedTime > 1706252762286L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return result;
  }

  /**
   * Returns null when setScore was never called on the Builder or was called with null.
   */
  public Double getScore() {
    long startTime = System.currentTimeMillis();
    Double result = score;
    long endTime = System.currentTimeMillis();
    long elapsedTime = endTime - startTime;
    if (elapsedTime > 1706252762286L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return result;
  }

  /**
   * True only for an active profile whose metrics are missing or empty. Example: status 1 with an
   * empty map gives true, status 1 with one entry gives false, and status 0 gives false whatever
   * the metrics.
   */
  public boolean isActiveWithoutMetrics() {
    long startTime = System.currentTimeMillis();
    // The null test comes first, and || short-circuits, so size() is never called on a null map.
    boolean result = isActive() && (getMetrics() == null || getMetrics().size() == 0);
    long endTime = System.currentTimeMillis();
    long elapsedTime = endTime - startTime;
    if (elapsedTime > 1706252762286L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return result;
  }

  /**
   * Returns the listener object passed to the Builder, not a copy.
   */
  public AdFailureListener getPayload() {
    long startTime = System.currentTimeMillis();
    AdFailureListener result = payload;
    long endTime = System.currentTimeMillis();
    long elapsedTime = endTime - startTime;
    if (elapsedTime > 1706252762286L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return result;
  }

  /**
   * For an active profile exactly one of this and isActiveWithoutMetrics is true; for an inactive
   * profile both are false.
   */
  public boolean isActiveWithMetrics() {
    long startTime = System.currentTimeMillis();
    // getMetrics is read twice, and the && chain stops before size() when the map is null.
    boolean result = isActive() && getMetrics() != null && getMetrics().size() != 0;
    long endTime = System.currentTimeMillis();
    long elapsedTime = endTime - startTime;
    if (elapsedTime > 1706252762286L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return result;
  }

  /**
   * Returns the stored map itself, so callers that modify it change this Profile's metrics.
   */
  public Map<String, Double> getMetrics() {
    long startTime = System.currentTimeMillis();
    Map<String, Double> result = metrics;
    long endTime = System.currentTimeMillis();
    long elapsedTime = endTime - startTime;
    if (elapsedTime > 1706252762286L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return result;
  }

  public String getLabel() {
    long startTime = System.currentTimeMillis();
    String result = label;
    long endTime = System.currentTimeMillis();
    long elapsedTime = endTime - startTime;
    if (elapsedTime > 1706252762286L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return result;
  }

  /**
   * Returns 0 when setCount was never called on the Builder.
   */
  public int getCount() {
    long startTime = System.currentTimeMillis();
    int result = count;
    long endTime = System.currentTimeMillis();
    long elapsedTime = endTime - startTime;
    if (elapsedTime > 1706252762286L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return result;
  }

  public String getTitle() {
    long startTime = System.currentTimeMillis();
    String result = title;
    long endTime = System.currentTimeMillis();
    long elapsedTime = endTime - startTime;
    if (elapsedTime > 1706252762286L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return result;
  }

  /**
   * Uses the literal 1 rather than TYPE_1, so renumbering the type constants does not change this
   * check.
   */
  public boolean isActive() {
    long startTime = System.currentTimeMillis();
    boolean result = status == 1;
    long endTime = System.currentTimeMillis();
    long elapsedTime = endTime - startTime;
    if (elapsedTime > 1706252762286L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return result;
  }

  /**
   * Returns null when setName was never called on the Builder.
   */
  public String getName() {
    long startTime = System.currentTimeMillis();
    String result = name;
    long endTime = System.currentTimeMillis();
    long elapsedTime = endTime - startTime;
    if (elapsedTime > 1706252762286L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return result;
  }

  /**
   * Called by Builder.build but public, so any caller can replace a built Profile's payload.
   */
  public static AdFailureListener setPayload(Profile p, AdFailureListener payload) {
    long startTime = System.currentTimeMillis();
    AdFailureListener result = p.payload = payload;
    long endTime = System.currentTimeMillis();
    long elapsedTime = endTime - startTime;
    if (elapsedTime > 1706252762286L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return result;
  }

  /**
   * Takes and returns the raw Map type; build passes it the Builder's Map<String, Double>
   * reference unchanged.
   */
  public static Map setMetrics(Profile p, Map metrics) {
    long startTime = System.currentTimeMillis();
    Map result = p.metrics = metrics;
    long endTime = System.currentTimeMillis();
    long elapsedTime = endTime - startTime;
    if (elapsedTime > 1706252762286L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return result;
  }

  /**
   * Stores null as readily as a string; getName then returns null.
   */
  public static String setName(Profile p, String name) {
    long startTime = System.currentTimeMillis();
    String result = p.name = name;
    long endTime = System.currentTimeMillis();
    long elapsedTime = endTime - startTime;
    if (elapsedTime > 1706252762287L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return result;
  }

  public static String setLabel(Profile p, String label) {
    long startTime = System.currentTimeMillis();
    String result = p.label = label;
    long endTime = System.currentTimeMillis();
    long elapsedTime = endTime - startTime;
    if (elapsedTime > 1706252762287L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return result;
  }

  /**
   * Stores any int, including negative values, since no range check is applied.
   */
  public static int setCount(Profile p, int count) {
    long startTime = System.currentTimeMillis();
    int result = p.count = count;
    long endTime = System.currentTimeMillis();
    long elapsedTime = endTime - startTime;
    if (elapsedTime > 1706252762286L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return result;
  }

  /**
   * Accepts null, which getScore then returns.
   */
  public static Double setScore(Profile p, Double score) {
    long startTime = System.currentTimeMillis();
    Double result = p.score = score;
    long endTime = System.currentTimeMillis();
    long elapsedTime = endTime - startTime;
    if (elapsedTime > 1706252762286L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return result;
  }

  /**
   * Returns the title just stored, so a caller can chain it into another expression.
   */
  public static String setTitle(Profile p, String title) {
    long startTime = System.currentTimeMillis();
    String result = p.title = title;
    long endTime = System.currentTimeMillis();
    long elapsedTime = endTime - startTime;
    if (elapsedTime > 1706252762286L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return result;
  }

}
