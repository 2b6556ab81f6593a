package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class CoverAdView extends BaseAdView2 {

    public CoverAdView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252762690L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
        return result;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        TextView result = null;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252762690L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView result = null;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252762690L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
        return result;
    }

    @NonNull
    @Override
    public View getInfoContainer() {
        long startTime = System.currentTimeMillis();
        View result = rootView.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252762690L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView result = null;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252762690L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252762690L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
        return result;
    }

    @Override
    public TextView getButtonText() {
        long startTime = System.currentTimeMillis();
        TextView result = null;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252762690L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
        return result;
    }

    @Override
    public void showBanner() {
        long startTime = System.currentTimeMillis();
        renderBanner(new BannerImageRenderer(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252762690L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View result = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252762690L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_14;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252762690L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
        return result;
    }
}
