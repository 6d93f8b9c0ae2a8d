/*
 * Lays out a native ad inside one reused, inflated view for the AnyThink native renderer
 * interface. createView returns that view after detaching it from any previous parent.
 * renderAdView fills the view from a CustomNativeAd, either by adding the network's template view
 * or by building icon, image and text parts, and records which children respond to clicks. The
 * click list is rebuilt on each render, so getClickView must be read after renderAdView for the ad
 * it belongs to.
 */
package org.cocos2dx.javascript.sdk.topon;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.elsbsxsh.mtx.xx5.R;

import java.util.ArrayList;
import java.util.List;

public class NativeRender implements ATNativeAdRenderer<CustomNativeAd> {
    Context mContext;
    View mDevelopView;//自渲染View
    List<View> mClickView = new ArrayList<>();//广告点击的Viewlist
    int mNetworkType;

    /**
     * This stored context, not the one passed to createView, is used to build the icon and
     * main-image views created during rendering.
     */
    public NativeRender(Context context) {
        mContext = context;
    }

    @Override
    public View createView(Context context, int networkType) {
        // The view is inflated only once and later calls return the same instance, so one renderer
        // can have only one ad on screen at a time.
        if (mDevelopView == null) {
            //加载自渲染View
            mDevelopView = LayoutInflater.from(context).inflate(R.layout.native_ad_item, null);
        }
        mNetworkType = networkType;
        // A view that still has a parent cannot be added to another ViewGroup, so it is detached
        // from its previous container first.
        if (mDevelopView.getParent() != null) {
            ((ViewGroup) mDevelopView.getParent()).removeView(mDevelopView);
        }
        return mDevelopView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd ad) {
        // Clearing the list here stops views from the previous ad staying registered for clicks.
        mClickView.clear();//清空被点击的Viewlist
        //自渲染View内的元素
        TextView title = view.findViewById(R.id.native_ad_title);
        TextView callToAction = view.findViewById(R.id.native_ad_install_btn);
        TextView descriptionTextView = view.findViewById(R.id.native_ad_desc);
        TextView adFromView = view.findViewById(R.id.native_ad_from);
        FrameLayout contentImageArea = view.findViewById(R.id.native_ad_content_image_area);
        FrameLayout imageLayout = view.findViewById(R.id.native_ad_image);
        ATNativeImageView logoImageView = view.findViewById(R.id.native_ad_logo);
        //标题
        title.setText("");
        //描述()
        descriptionTextView.setText("");
        //按钮
        callToAction.setText("");
        //广告来源
        adFromView.setText("");
        title.setText("");
        // The same view is rendered again for each new ad, so old media, icon and choice-logo
        // content must be removed or it would remain under the new ad.
        contentImageArea.removeAllViews();
        imageLayout.removeAllViews();
        logoImageView.setImageDrawable(null);
        //媒介View
        View mediaView = ad.getAdMediaView(contentImageArea, contentImageArea.getWidth());
        // Template ads hide every self-rendered field and leave the click list empty, because only
        // the network's media view is shown.
        if (ad.isNativeExpress()) {//模版渲染，不需要设置自渲染的View，只用把 mediaView 添加到容器即可
            title.setVisibility(View.GONE);
            descriptionTextView.setVisibility(View.GONE);
            callToAction.setVisibility(View.GONE);
            logoImageView.setVisibility(View.GONE);
            imageLayout.setVisibility(View.GONE);
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            contentImageArea.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            title.setVisibility(View.VISIBLE);
            descriptionTextView.setVisibility(View.VISIBLE);
            callToAction.setVisibility(View.VISIBLE);
            logoImageView.setVisibility(View.VISIBLE);
            imageLayout.setVisibility(View.VISIBLE);

            //图标区域：没有图标View时用图标URL加载
            View iconView = ad.getAdIconView();
            ATNativeImageView iv = new ATNativeImageView(mContext);
            // If the network supplies no icon view, an image view loaded from the icon URL is used
            // and added to the click list. A network-supplied icon view is shown but not
            // registered.
            if (iconView == null) {
                imageLayout.addView(iv);
                iv.setImageURI(Uri.parse(ad.getIconImageUrl()));
                mClickView.add(iv);
            } else {
                imageLayout.addView(iconView);
            }

            if (!TextUtils.isEmpty(ad.getAdChoiceIconUrl())) {
                logoImageView.setImageURI(Uri.parse(ad.getAdChoiceIconUrl()));
            }
            // With no media view, the main image URL is shown in a full-size image view instead.
            // For example, with neither an icon view nor a media view there are five click views
            // (icon, image, title, description, button); with both supplied there are three.
            if (mediaView != null) {
                if (mediaView.getParent() != null) {
                    ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                }
                contentImageArea.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                ATNativeImageView imageView = new ATNativeImageView(mContext);
                imageView.setImageURI(Uri.parse(ad.getMainImageUrl()));
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);
                contentImageArea.addView(imageView, layoutParams);
                mClickView.add(imageView);
            }
            title.setText(ad.getTitle());
            descriptionTextView.setText(ad.getDescriptionText());
            callToAction.setText(ad.getCallToActionText());
            // The source label is shown only when it has a non-empty value and is hidden
            // otherwise.
            if (!TextUtils.isEmpty(ad.getAdFrom())) {
                adFromView.setText(ad.getAdFrom() != null ? ad.getAdFrom() : "");
                adFromView.setVisibility(View.VISIBLE);
            } else {
                adFromView.setVisibility(View.GONE);
            }
            mClickView.add(title);
            mClickView.add(descriptionTextView);
            mClickView.add(callToAction);
        }
    }


    public List<View> getClickView() {
        return mClickView;
    }
}
