package net.duohuo.magappx;

import static org.junit.Assert.*;

import android.app.Application;
import androidx.core.content.ContextCompat;
import net.duohuo.magapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MajiaApplicationTest {
    @Test
    public void bootsFromManifest() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MajiaApplication);
        assertEquals("net.duohuo.magapp", app.getPackageName());
        assertEquals("男", app.getString(R.string.user_sex_boy));
        assertEquals(0xFFFFFFFF, ContextCompat.getColor(app, R.color.white));
    }
}
