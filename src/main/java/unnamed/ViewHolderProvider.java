/*
 * Supplies a view holder of type VH through createViewHolder.
 */
package unnamed;

public interface ViewHolderProvider<VH extends ViewHolderBase> {

    VH createViewHolder();
}
