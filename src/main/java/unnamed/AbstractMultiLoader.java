/*
 * Abstract Pipe base whose input and output share one type, built from keyframes.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public abstract class AbstractMultiLoader<T> extends Pipe<T, T> {

	public AbstractMultiLoader(List<? extends Keyframe<T>> keyframes) {
		super(keyframes);
	}
}
