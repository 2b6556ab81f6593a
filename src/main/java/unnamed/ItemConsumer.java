package unnamed;

import com.yao.guang.debugtools.model.subitem.DebugModelItem;

public interface ItemConsumer<T extends DebugModelItem> {
    void accept(T t);
}
