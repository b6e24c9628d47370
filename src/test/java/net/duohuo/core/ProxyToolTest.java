/*
 * Checks that ProxyTool.inject fills @Extra fields by field name, from an activity's intent extras
 * or a fragment's arguments. It also checks that an EventBus field is filled from Ioc.
 */
package net.duohuo.core;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyToolTest {

    public static class Screen extends Activity {
        @Extra String circle_id;
        @Extra(def = "no") String isInput;
        @Extra(def = "") String userId;
        @Extra String mark = "kept";
        EventBus bus;
    }

    public static class Part extends Fragment {
        @Extra(def = "allTopic") String type;
        @Extra String cat_id;
    }

    @Test
    public void fillsExtrasByFieldNameWithDefsAndTheBus() {
        // circle_id is put as an int, yet the String field receives "7".
        Intent intent = new Intent().putExtra("circle_id", 7).putExtra("userId", "u1");
        Screen screen = Robolectric.buildActivity(Screen.class, intent).get();
        ProxyTool.inject(screen);
        assertEquals("7", screen.circle_id);
        // There is no isInput extra, so its def "no" is used.
        assertEquals("no", screen.isInput);
        // A present extra wins over a def of "".
        assertEquals("u1", screen.userId);
        // With neither an extra nor a def, the field keeps its initializer.
        assertEquals("kept", screen.mark);
        // The EventBus field has no annotation, yet it gets the same instance that Ioc holds.
        assertSame(Ioc.get(EventBus.class), screen.bus);

        Part part = new Part();
        Bundle args = new Bundle();
        args.putString("cat_id", "3");
        part.setArguments(args);
        ProxyTool.inject(part);
        // A fragment reads its arguments Bundle; type is absent there, so its def applies.
        assertEquals("allTopic", part.type);
        assertEquals("3", part.cat_id);
    }
}
