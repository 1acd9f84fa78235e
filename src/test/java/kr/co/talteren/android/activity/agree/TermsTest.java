/*
 * Checks that each terms entry on AgreeActivity opens AgreeSingleActivity with the expected server
 * page and title, and that tvAgree4 instead shows a dialog that its OK button closes. It also
 * checks that a logged-in member reaches the first terms page from the drawer's extra options. The
 * opens helper serves both entry points.
 */
package kr.co.talteren.android.activity.agree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.login.AccountTest;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.main.MainActivity;

import org.junit.Test;

/** Read the terms. */
public class TermsTest extends AccountTest {

    /** Opens the terms page the item starts and checks the page, served by the replacement server, and the title it shows. */
    private static void opens(Activity from, int item, String path, int title) throws Exception {
        click(from, item);
        AgreeSingleActivity page = follow(from, AgreeSingleActivity.class);
        // The WebView must have loaded the server URL plus the path plus the dark-theme query. The
        // request that follows proves the server answers that exact URL with 200.
        String url = shadowOf((WebView) page.findViewById(R.id.termsWV)).getLastLoadedUrl();
        assertEquals(server.url() + path + "?theme=dark", url);
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getResponseCode());
        assertTrue(texts(page).contains(page.getString(title)));
    }

    @Test
    public void eachTermsItemOpensItsPage() throws Exception {
        LoginActivity login = loginFromProfileTab();
        click(login, R.id.tvAgree);
        AgreeActivity terms = follow(login, AgreeActivity.class);
        opens(terms, R.id.tvAgree1, "/agree/agree1", R.string.label_terms1_title);
        // The entry ids do not line up with the page numbers: tvAgree2 opens agree5, and tvAgree5
        // opens agree6 with the fourth title.
        opens(terms, R.id.tvAgree2, "/agree/agree5", R.string.label_terms2_title);
        opens(terms, R.id.tvAgree3, "/agree/agree3", R.string.label_terms3_title);
        opens(terms, R.id.tvAgree5, "/agree/agree6", R.string.label_terms4_title);

        click(terms, R.id.tvAgree4);
        Dialog popup = dialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.btnOk).performClick();
        assertFalse(popup.isShowing());

        // A member is set as logged in before MainActivity is built, so the drawer below is opened
        // as that member.
        loggedInAs(newMember("Terms Reader"));
        MainActivity main = main(5);
        openDrawer(main);
        click(main, R.id.btnEtcOpton);
        // Only the entry point differs here. The drawer's entry opens the same page and title as
        // tvAgree1.
        opens(main, R.id.tvTerms, "/agree/agree1", R.string.label_terms1_title);
    }
}
