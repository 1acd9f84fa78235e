package kr.co.talteren.android.activity.tab4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.Collections;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.databinding.ActivityStoreTableQrCodeScanBinding;
import kr.co.talteren.android.utils.TalterenLog;

/**
 * Scans a store table QR code ("store_id:{store}/table_id:{table}/") with the camera and
 * returns its text as the "result_data" extra with RESULT_OK. Back or the title's back button
 * returns RESULT_CANCELED with no data. The callers ask for the camera permission first.
 */
public class StoreTableQRCodeScanActivity extends RootActivity {

    private ActivityStoreTableQrCodeScanBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStoreTableQrCodeScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.barcodeScannerView.getBarcodeView().setDecoderFactory(
                new DefaultDecoderFactory(Collections.singletonList(BarcodeFormat.QR_CODE)));
        // One result is enough: the first QR read closes the screen.
        binding.barcodeScannerView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                String text = result.getText();
                TalterenLog.e("table QR : " + text);
                Intent data = new Intent();
                data.putExtra("result_data", text);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.barcodeScannerView.resume();
    }

    @Override
    protected void onPause() {
        binding.barcodeScannerView.pause();
        super.onPause();
    }
}
