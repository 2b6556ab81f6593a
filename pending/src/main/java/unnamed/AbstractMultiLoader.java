package unnamed;

import java.util.List;

public abstract class AbstractMultiLoader<T> extends Pipe<T, T> {

	public AbstractMultiLoader(List<? extends Keyframe2<T>> keyframes) {
		super(keyframes);
	}
}
