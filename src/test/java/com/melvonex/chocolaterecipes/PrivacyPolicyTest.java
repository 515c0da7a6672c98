/*
 * Hosts the PrivacyPolicy fragment in a bare AppCompatActivity and checks that it shows text
 * beginning "Privacy Policy" and that its web button starts an ACTION_VIEW Intent for the policy
 * page.
 */
package com.melvonex.chocolaterecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {
    @Test
    public void showsThePolicyAndItsButtonOpensThePage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found straight away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PrivacyPolicy()).commitNow();

        String text = ((TextView) host.findViewById(R.id.privacy)).getText().toString();
        assertTrue(text.startsWith("Privacy Policy"));
        host.findViewById(R.id.privacyweb).performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://app.example/privacy.php", started.getDataString());
    }
}
