/*
 * Checks that addEmojiSpans puts one EmojiSpan over each known "[name]" tag and leaves unknown
 * tags as plain text.
 */
package app.emoji;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.Spannable;
import android.text.SpannableString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmojiUtilsTest {

    @Test
    public void knownEmojiTagsGetOneSpanEachAndUnknownOnesStayText() {
        Application app = RuntimeEnvironment.getApplication();
        Spannable text = new SpannableString("hi [emoji_1] and [emoji_999]");
        EmojiUtils.addEmojiSpans(app, text);
        // The second call must not add a duplicate span over the same tag.
        EmojiUtils.addEmojiSpans(app, text);
        EmojiSpan[] spans = text.getSpans(0, text.length(), EmojiSpan.class);
        assertEquals(1, spans.length);
        assertEquals(3, text.getSpanStart(spans[0]));
        // "hi " takes 3 characters and "[emoji_1]" 9, so the span covers 3 to 12.
        assertEquals(12, text.getSpanEnd(spans[0]));
        // The unknown name is cached with resource id 0, so it is not looked up again.
        assertEquals(Integer.valueOf(0), EmojiUtils.resourceIdCache.get("emoji_999"));
    }
}
