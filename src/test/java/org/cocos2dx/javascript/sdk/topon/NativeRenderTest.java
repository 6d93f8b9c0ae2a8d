/*
 * Tests NativeRender on its own, outside any activity: one render built on the application context
 * hands out its view and is fed stub CustomNativeAd objects. The view must be inflated once and
 * reused after being taken off its former parent. A self-rendered ad must fill the title, source
 * and images and list five click views. An express ad must put the ad's own media view in the
 * content area, hide and clear the self-rendered parts, and list no click views. Rendering twice
 * into the same view must not stack children or grow the click list.
 */
package org.cocos2dx.javascript.sdk.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.elsbsxsh.mtx.xx5.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeRenderTest {
    Context context = RuntimeEnvironment.getApplication();
    NativeRender render = new NativeRender(context);

    @Test
    public void createViewInflatesOnceAndDetachesFromItsFormerParent() {
        View view = render.createView(context, 0);
        new FrameLayout(context).addView(view);
        // The second call returns the same instance, already detached from the FrameLayout, so it
        // can go into a new container.
        assertSame(view, render.createView(context, 0));
        assertNull(view.getParent());
    }

    @Test
    public void selfRenderedAdFillsTextsAndUrlImagesAndHidesAnEmptyAdFrom() {
        View view = render.createView(context, 0);
        render.renderAdView(view, new CustomNativeAd("p1"));
        assertEquals("Ad p1", text(view, R.id.native_ad_title));
        // The stub's CustomNativeAd supplies this source text, and a non-empty source stays
        // visible.
        assertEquals("stand-in", text(view, R.id.native_ad_from));
        assertEquals(View.VISIBLE, view.findViewById(R.id.native_ad_from).getVisibility());
        ViewGroup contentArea = view.findViewById(R.id.native_ad_content_image_area);
        assertTrue(contentArea.getChildAt(0) instanceof ATNativeImageView);
        ViewGroup icon = view.findViewById(R.id.native_ad_image);
        List<View> clicks = render.getClickView();
        // Click views, in order: icon image, content image, title, description and install button.
        assertEquals(List.of(icon.getChildAt(0), contentArea.getChildAt(0), view.findViewById(R.id.native_ad_title),
                view.findViewById(R.id.native_ad_desc), view.findViewById(R.id.native_ad_install_btn)), clicks);

        // A second ad with an empty source hides that field as GONE. The click list keeps five
        // entries and the content area one child, so rendering replaces rather than appends.
        render.renderAdView(view, new CustomNativeAd("p2") {
            @Override
            public String getAdFrom() {
                return "";
            }
        });
        assertEquals(View.GONE, view.findViewById(R.id.native_ad_from).getVisibility());
        assertEquals(5, clicks.size());
        assertEquals(1, contentArea.getChildCount());
    }

    @Test
    public void expressAdShowsOnlyItsMediaViewAndNoClickViews() {
        final View media = new View(context);
        // The media view starts inside another parent; adding it to the content area would throw
        // unless the render detaches it first.
        new FrameLayout(context).addView(media);
        View view = render.createView(context, 0);
        render.renderAdView(view, new CustomNativeAd("p1"));
        // Rendered after a self-rendered ad, so the test also shows that express rendering removes
        // the earlier image and texts.
        render.renderAdView(view, new CustomNativeAd("p2") {
            @Override
            public boolean isNativeExpress() {
                return true;
            }

            @Override
            public View getAdMediaView(ViewGroup parent, int width) {
                return media;
            }
        });
        ViewGroup contentArea = view.findViewById(R.id.native_ad_content_image_area);
        assertEquals(1, contentArea.getChildCount());
        assertSame(media, contentArea.getChildAt(0));
        assertEquals(View.GONE, view.findViewById(R.id.native_ad_title).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.native_ad_image).getVisibility());
        // The title is cleared as well as hidden.
        assertEquals("", text(view, R.id.native_ad_title));
        assertTrue(render.getClickView().isEmpty());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
