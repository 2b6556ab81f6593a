/*
 * Returns 2^(-10t)·sin(2π(t − period/4)/period) + 1, an oscillation around 1 that decays. At t=0
 * this is 0; at t=1 it is about 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {
    private float period;

    public ElasticInterpolator(float period) {
        this.period=period;
    }

    @Override
    public float getInterpolation(float input) {
        //程序中所计的变量 input 为动画的进度,在0~1 之间各取一个浮点数
        //在动画开始时进度是0, 动画结束时是1 。
        //返回值在1附近来回衰减振荡,模拟弹性运动
        return (float) (Math.pow(2,-10*input)*Math.sin(2*Math.PI*(input-period/4)/period)+1);
    }
}
