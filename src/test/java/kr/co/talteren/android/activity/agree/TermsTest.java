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

/** J09 (read the terms). */
public class TermsTest extends AccountTest {

    /** Opens the terms page the item starts and checks the page and title it shows. */
    private static void opens(Activity from, int item, String url, int title) {
        click(from, item);
        AgreeSingleActivity page = follow(from, AgreeSingleActivity.class);
        assertEquals(url + "?theme=dark", shadowOf((WebView) page.findViewById(R.id.termsWV)).getLastLoadedUrl());
        assertTrue(texts(page).contains(page.getString(title)));
    }

    @Test
    public void eachTermsItemOpensItsPage() {
        LoginActivity login = loginFromProfileTab();
        click(login, R.id.tvAgree);
        AgreeActivity terms = follow(login, AgreeActivity.class);
        opens(terms, R.id.tvAgree1, "https://www.terms-host.example/agree/agree1", R.string.label_terms1_title);
        opens(terms, R.id.tvAgree2, "https://www.terms-host.example/agree/agree5", R.string.label_terms2_title);
        opens(terms, R.id.tvAgree3, "https://www.terms-host.example/agree/agree3", R.string.label_terms3_title);
        opens(terms, R.id.tvAgree5, "https://www.terms-host.example/agree/agree6", R.string.label_terms4_title);

        click(terms, R.id.tvAgree4);
        Dialog popup = dialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.btnOk).performClick();
        assertFalse(popup.isShowing());

        loggedInAs(newMember("Terms Reader"));
        MainActivity main = main(5);
        openDrawer(main);
        click(main, R.id.btnEtcOpton);
        opens(main, R.id.tvTerms, "https://www.company.example/agree/agree1", R.string.label_terms1_title);
    }
}
