/*
 * Groups decoded string constants in nested interfaces. These fields are not compile-time
 * constants, so each interface runs its decode calls when that interface is first initialized, and
 * a nested interface is initialized apart from its outer one.
 */
package unnamed;

public interface StringGroups {
    interface GroupA {
        /**
         * Computed at runtime, so callers read this field instead of inlining a literal.
         */
        String groupAValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        interface SubGroupA {
            String subGroupAValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
    interface GroupB {
        String groupBValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        interface SubGroupB {
            String subGroupBValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
