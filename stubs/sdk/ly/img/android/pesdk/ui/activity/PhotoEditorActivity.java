// Stand-in for img.ly's photo editor screen: finishes at once, handing back the source image unchanged as the result (RESULT_CANCELED when no source was given).
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ly.img.android.pesdk.backend.model.EditorSDKResult;

public class PhotoEditorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(EditorSDKResult.SOURCE_URI);
        Intent result = new Intent().putExtra(EditorSDKResult.SOURCE_URI, source);
        if (source != null) {
            result.putExtra(EditorSDKResult.RESULT_URI, source);
        }
        setResult(source != null ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }
}
