package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class BaiduNativeViewHolder extends BaseNativeViewHolder {
    public BaiduNativeViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutResId() {
        long rawTimeMillis = System.currentTimeMillis();
        int rawReturn = R.layout.yg_sdk_interction_style_3;
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public TextView getTitleView() {
        long rawTimeMillis = System.currentTimeMillis();
        TextView rawReturn= rootView.findViewById(R.id.title);
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public TextView getDescView() {
        long rawTimeMillis = System.currentTimeMillis();
        TextView rawReturn= rootView.findViewById(R.id.des);
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public TextView getCountdownTextView() {
        long rawTimeMillis = System.currentTimeMillis();
        TextView rawReturn= rootView.findViewById(R.id.native_interction_countdown_text);
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public ImageView getAdTagView() {
        long rawTimeMillis = System.currentTimeMillis();
        ImageView rawReturn= rootView.findViewById(R.id.native_interction_ad_tag);
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long rawTimeMillis = System.currentTimeMillis();
        View rawReturn= rootView.findViewById(R.id.btn);
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public TextView getButtonTextView() {
        long rawTimeMillis = System.currentTimeMillis();
        TextView rawReturn= rootView.findViewById(R.id.btn);
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public ImageView getBaiduLogoView() {
        long rawTimeMillis = System.currentTimeMillis();
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long rawTimeMillis = System.currentTimeMillis();
        View rawReturn= rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public int getStyle() {
        long rawTimeMillis = System.currentTimeMillis();
        int rawReturn = 1;
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public ImageView getLittleIconView() {
        long rawTimeMillis = System.currentTimeMillis();
        ImageView rawReturn= rootView.findViewById(R.id.little_icon);
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long rawTimeMillis = System.currentTimeMillis();
        ViewGroup rawReturn= rootView.findViewById(R.id.banner_container);
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }
}
