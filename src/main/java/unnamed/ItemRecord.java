package unnamed;

/**
 * NamedItems 列表中的一项。
 */
public class ItemRecord {
}
