/*
 * Lets a member write a text-to-speech script for a space, hear it spoken in Korean, and save it
 * to the server as a new entry or as an edit of an existing one. onCreate reads the member id from
 * preferences and space_id, edit_mode and tts_id from the launching intent. In edit mode it first
 * calls getTts, so the stored text and script flag fill the editor. The preview button starts a
 * fresh TextToSpeech engine for each playback, and its progress callbacks post to the main-thread
 * handler to toggle the button and the script panel. The save button sends the trimmed text
 * through addTts or editTts; on an "ok" result these return the tts_id to the caller with
 * RESULT_OK and close the screen, while onPause stops speech and onDestroy releases the engine.
 */
package kr.co.talteren.android.activity.tab1.deco;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.databinding.ActivityAddTtsBinding;
import kr.co.talteren.android.network.GsonParser;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddTtsActivity extends RootActivity {
    private Context mContext;
    private Intent intent;
    private ActivityAddTtsBinding binding;
    private String member_id;
    private String space_id;
    /**
     * Bound to the main looper so the speech engine's progress callbacks can reach the views,
     * which may only be changed on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until the first preview. Each new preview shuts down the old instance and replaces it,
     * and onDestroy sets it back to null.
     */
    private TextToSpeech tts;
    /**
     * Taken from the intent. It picks the title and button labels, whether getTts loads the stored
     * entry, and whether saving goes to editTts or addTts.
     */
    private boolean edit_mode = false;
    /**
     * Stays empty unless edit_mode is set. In edit mode it holds the intent's id, which is sent to
     * getTts and editTts and returned in the result.
     */
    private String tts_id = "";
    private String script_disp_yn = "Y";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = AddTtsActivity.this;

        binding = ActivityAddTtsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Read once here and sent with every add and edit request.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        intent = getIntent();

        // getStringExtra gives null when the extra is absent, and that null is what later goes
        // into the request bodies.
        space_id = intent.getStringExtra("space_id");
        edit_mode = intent.getBooleanExtra("edit_mode", false);

        TalterenLog.e("space_id : " + space_id);
        TalterenLog.e("edit_mode : " + edit_mode);

        // The stored entry arrives asynchronously, so in edit mode the text field and switch stay
        // at their defaults until getTts's response fills them.
        if (edit_mode) {
            binding.myTopTitle.setTitleName(getString(R.string.title_edit_tts));
            binding.btnAddTts.setText(getText(R.string.label_edit_tts));

            tts_id = intent.getStringExtra("tts_id");
            getTts(tts_id);
        } else {
            binding.myTopTitle.setTitleName(getString(R.string.title_tts));
            binding.btnAddTts.setText(getText(R.string.label_add_tts));
        }

        // 상단 X버튼 이벤트
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is recomputed from the whole text after every change. For example, 35
                // typed characters shows "35/2000".
                int input_length = s.toString().length();
                binding.tvContentsCount.setText(input_length+"/2000");
            }
        });

        binding.btnTtsPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The untrimmed text is spoken, while the save button stores a trimmed copy.
                String desc = binding.etDesc.getText().toString();

                if (StringUtils.isNotEmpty(desc)) {
                    // A second tap during playback acts as stop. The onStop callback that stop()
                    // triggers also clears the button and hides the script.
                    if (tts != null && tts.isSpeaking()) {
                        binding.btnTtsPreview.setSelected(false);
                        tts.stop();
                    } else {
                        binding.btnTtsPreview.setSelected(true);

                        // The previous engine is shut down before the field is replaced, so only
                        // one engine is active at a time.
                        if (tts != null) {
                            tts.shutdown();
                        }

                        // The engine initializes asynchronously. The text is spoken only from
                        // onInit, once the language check passes, not on this path.
                        tts = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                            @Override
                            public void onInit(int status) {
                                // Any status other than ERROR counts as success; the language
                                // check below then decides whether speech goes ahead.
                                if (status != TextToSpeech.ERROR) {
                                    int result = tts.setLanguage(Locale.KOREA);

                                    // If Korean voice data is missing or unsupported, nothing is
                                    // spoken and the button's selected state is reset.
                                    if(result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED){
                                        TalterenLog.e("This Language is not supported");
                                        binding.btnTtsPreview.setSelected(false);
                                    }
                                    else {
                                        // Registered before speak, so every callback for this
                                        // utterance updates the UI through the handler.
                                        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                                            @Override
                                            public void onStart(String utteranceId) {
                                                TalterenLog.e("TTS onStart");
                                                TalterenLog.e("utteranceId : "+utteranceId);

                                                // UI 작업 시키기 쉽게 Handler 사용
                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The switch is read when speech actually starts.
                                                        // When it is on, the panel shows the spoken text
                                                        // scrolled back to the top for each new playback.
                                                        if (binding.switchTtsScript.isChecked()) {
                                                            binding.tvScript.setText(desc);

                                                            binding.svScript.setVisibility(View.VISIBLE);
                                                            binding.svScript.scrollTo(0, 0);
                                                        } else {
                                                            binding.svScript.setVisibility(View.GONE);
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onStop(String utteranceId, boolean interrupted) {
                                                super.onStop(utteranceId, interrupted);
                                                TalterenLog.e("TTS onStop");
                                                TalterenLog.e("utteranceId : "+utteranceId);
                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        binding.btnTtsPreview.setSelected(false);
                                                        binding.svScript.setVisibility(View.GONE);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onDone(String utteranceId) {
                                                TalterenLog.e("TTS onDone");
                                                TalterenLog.e("utteranceId : "+utteranceId);
                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        binding.btnTtsPreview.setSelected(false);
                                                        binding.svScript.setVisibility(View.GONE);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onError(String utteranceId) {

                                                TalterenLog.e("TTS onError");
                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        binding.btnTtsPreview.setSelected(false);
                                                        binding.svScript.setVisibility(View.GONE);
                                                    }
                                                });
                                            }
                                        });

                                        // The callbacks only log this id, so any string works. The
                                        // remainder keeps its magnitude under 9999999 and can be
                                        // negative, for example -1234567.
                                        String utteranceId = ""+(new Random().nextInt() % 9999999);
                                        // QUEUE_FLUSH drops anything still queued on this engine
                                        // before speaking the new text.
                                        tts.speak(desc, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
                                    }
                                } else {
                                    TalterenLog.e("Initialization Failed!");
                                    binding.btnTtsPreview.setSelected(false);
                                }
                            }
                        });

                        // Applied right after construction, before onInit runs. 1.0 is the normal
                        // value for both settings.
                        tts.setPitch(1.0f); // 톤
                        tts.setSpeechRate(1.0f); // 속도
                    }
                } else {
                    // Empty text only shows a hint toast; no engine is created or stopped.
                    ToastUtil.show(mContext, getString(R.string.hint_input_contents));
                }
            }
        });

        binding.btnAddTts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before saving, so leading and trailing spaces are not stored. There is
                // no emptiness check on this path.
                String desc = binding.etDesc.getText().toString().trim();
                // This local, not the field of the same name, carries the switch state into the
                // request.
                String script_disp_yn;

                if (binding.switchTtsScript.isChecked()) {
                    script_disp_yn = "Y";
                } else {
                    script_disp_yn = "N";
                }

                // The tts_id field is used only in edit mode; a new entry gets its id from the
                // server's response.
                if (edit_mode) {
                    editTts(tts_id, desc, script_disp_yn);
                } else {
                    addTts(desc, script_disp_yn);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stops any playback when the screen leaves the foreground. The engine is kept, and the
        // next preview replaces it.
        if (tts != null && tts.isSpeaking()) {
            binding.btnTtsPreview.setSelected(false);
            tts.stop();
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // stop and then shutdown release the engine. Clearing the field means the next preview
        // check sees no engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 설명 : TTS 등록
     */
    private void addTts(String desc, String script_disp_yn) {
        TalterenLog.e("#### TTS 등록 (addTts) ####");

        // The progress dialog stays up until either callback dismisses it.
        showDialog();

        // A JSON body with the text, the Y/N script flag, and the space and member ids.
        JsonObject params = new JsonObject();
        params.addProperty("desc", desc);
        params.addProperty("script_disp_yn", script_disp_yn);
        params.addProperty("space_id", space_id);
        params.addProperty("member_id", member_id);

        TalterenLog.e(params.toString());

        Call<JsonObject> call = Retrofit_Space.getInstance().getService().addTts(params);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dismissDialog();

                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject rootObject = response.body();

                    TalterenLog.e(rootObject.toString());

                    String result = rootObject.get("result").getAsString();
                    String message = rootObject.get("message").getAsString();

                    // The screen closes only when the result is "ok" and a data object is present.
                    // An "ok" without data leaves the screen open with no message.
                    if (result.equals("ok")) {
                        JsonObject dataObject = GsonParser.getJsonObject(rootObject, "data");
                        if (dataObject != null) {
                            String tts_id = GsonParser.getString(dataObject, "tts_id");

                            // The caller receives the new tts_id as an extra along with RESULT_OK.
                            Intent sIntent = new Intent();
                            sIntent.putExtra("tts_id", tts_id);
                            setResult(RESULT_OK, sIntent);
                            finish();
                        }
                    } else {
                        // Any result other than "ok" shows the server's message in a red toast and
                        // keeps the screen open for another try.
                        ToastUtil.show(mContext, message, ToastUtil.Type.RED);
                    }
                } else {
                    // A non-2xx HTTP response shows its status code and reason.
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a network failure the dialog is dismissed and the error is only logged, so
                // the user stays on the screen with the input intact.
                dismissDialog();
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    /**
     * 설명 : TTS 조회
     */
    private void getTts(String tts_id) {
        TalterenLog.e("#### TTS 조회 (getTts) ####");

        // Only tts_id is sent, and no progress dialog is shown for this load.
        HashMap<String, Object> params = new HashMap<>();
        params.put("tts_id", tts_id);

        TalterenLog.e(params.toString());

        Call<JsonObject> call = Retrofit_Space.getInstance().getService().getTts(params);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject rootObject = response.body();

                    TalterenLog.e(rootObject.toString());

                    String result = rootObject.get("result").getAsString();
                    String message = rootObject.get("message").getAsString();

                    if (result.equals("ok")) {
                        JsonObject dataObject = GsonParser.getJsonObject(rootObject, "data");
                        if (dataObject != null) {
                            String desc = GsonParser.getString(dataObject, "desc");
                            String script_disp_yn = GsonParser.getString(dataObject, "script_disp_yn");

                            binding.etDesc.setText(desc);
                            // The switch turns on only for an exact "Y"; null or any other value
                            // turns it off.
                            binding.switchTtsScript.setChecked((script_disp_yn != null && script_disp_yn.equals("Y")));
                        }
                    } else {
                        ToastUtil.show(mContext, message);
                    }
                } else {
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
                ToastUtil.show(mContext, getString(R.string.check_network_connect));
                // When the stored entry fails to load, the save button is disabled so no edit can
                // be sent from this screen.
                binding.btnAddTts.setEnabled(false);
            }
        });
    }

    /**
     * 설명 : TTS 수정
     */
    private void editTts(String tts_id, String desc, String script_disp_yn) {
        TalterenLog.e("#### TTS 수정 (editTts) ####");

        showDialog();

        // The same body as addTts, plus tts_id to identify the entry to update.
        JsonObject params = new JsonObject();
        params.addProperty("tts_id", tts_id);
        params.addProperty("desc", desc);
        params.addProperty("script_disp_yn", script_disp_yn);
        params.addProperty("space_id", space_id);
        params.addProperty("member_id", member_id);

        TalterenLog.e(params.toString());

        Call<JsonObject> call = Retrofit_Space.getInstance().getService().editTts(params);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dismissDialog();

                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject rootObject = response.body();

                    TalterenLog.e(rootObject.toString());

                    String result = rootObject.get("result").getAsString();
                    String message = rootObject.get("message").getAsString();

                    if (result.equals("ok")) {
                        Intent sIntent = new Intent();
                        // Returns the id that was passed in; the response's data is not read for
                        // this call.
                        sIntent.putExtra("tts_id", tts_id);
                        setResult(RESULT_OK, sIntent);
                        finish();
                    } else {
                        ToastUtil.show(mContext, message, ToastUtil.Type.RED);
                    }
                } else {
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // As in addTts, a network failure only dismisses the dialog and logs, so the edit
                // can be retried.
                dismissDialog();
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }
}
