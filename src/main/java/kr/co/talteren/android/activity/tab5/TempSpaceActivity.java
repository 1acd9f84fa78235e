/*
 * Shows the member's temporarily saved spaces in a vertical list, lets the user open one in the
 * space editor, and lets them delete several at once. onCreate reads member_id from preferences,
 * wires the title bar, the delete button and the adapter's listeners, and then loads the list
 * through tempSpaceList. A right-hand title button switches delete mode on and off. The activity
 * flag, the delete button's visibility and the adapter's mode change together. Checked state lives
 * in each Space's isCheck field, which both the checkbox listener and the delete button read. A
 * successful delete, or an edit that returns RESULT_OK, reloads the list from page 1.
 */
package kr.co.talteren.android.activity.tab5;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.tab1.SpaceDecoEdit2Activity;
import kr.co.talteren.android.adapter.TempSpaceAdapter;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityTempSpaceBinding;
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.network.GsonParser;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TempSpaceActivity extends RootActivity {

    private ActivityTempSpaceBinding binding;
    private Context mContext;

    public final int SPACE_IMAGE_SIZE = 3840;                   // 공간 이미지 사이즈

    private final ArrayList<Space> spaceList = new ArrayList<>();           // 임시저장 공간 리스트
    private final TempSpaceAdapter spaceListAdapter = new TempSpaceAdapter();   // 임시저장 공간 리스트 어댑터

    private final String space_type = "1";
    /**
     * page and total_page are overwritten with the values the server reports on each successful
     * list response, and page is reset to 1 before a refreshing load.
     */
    private int page = 1;
    private int total_page = 0;
    /**
     * Mirrors the adapter's delete mode: the title button flips both together, so the button
     * label, the delete button's visibility and what the adapter shows stay matched.
     */
    private boolean isDeleteMode = false;

    private Uri fileUri;
    private String member_id;

    /**
     * onActivityResult reloads the list only when this code comes back with RESULT_OK.
     */
    private final int REQUEST_SPACE_DECO_EDIT = 100;        // 공간 편집 - 작업실 꾸미기

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityTempSpaceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Read once here and sent with every list request, so it must be set before the first load
        // at the end of onCreate.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        binding.myTopTitle.setTitleName(getString(R.string.title_temp_space));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.myTopTitle.setRightTextBtn(getString(R.string.label_select_temp_space), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click flips the mode: the label swaps between the select and cancel
                // strings, and the delete button is visible only while delete mode is on.
                if (isDeleteMode) {
                    // 일반 모드로 변경
                    isDeleteMode = false;
                    binding.myTopTitle.setRightTextBtn(getString(R.string.label_select_temp_space));
                    binding.btnDelete.setVisibility(View.GONE);
                    spaceListAdapter.setDeleteMode(false);

                } else {
                    // 삭제 모드로 변경
                    isDeleteMode = true;
                    binding.myTopTitle.setRightTextBtn(getString(R.string.label_cancel_temp_space));
                    binding.btnDelete.setVisibility(View.VISIBLE);
                    spaceListAdapter.setDeleteMode(true);
                }
            }
        });

        // 선택삭제 버튼 클릭
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 삭제 콘텐츠 리스트 만들기
                ArrayList<Space> checkList = new ArrayList<>();
                // Collects every adapter item whose isCheck is true; with three items where the
                // first and third are checked, checkList ends with two entries, and an empty
                // adapter list just leaves checkList empty.
                ArrayList<Space> tempList = spaceListAdapter.getItemList();
                Space tempSpace;
                if(tempList.size() > 0) {
                    for (int i = 0; i < tempList.size(); i++) {
                        tempSpace = tempList.get(i);
                        if (tempSpace.isCheck) {
                            // 체크된 아이템 모아두기
                            checkList.add(tempSpace);
                        }
                    }
                }

                // Nothing is sent to the server unless at least one item is checked; otherwise
                // only a toast is shown.
                if(checkList.size() > 0) {
                    // 선택삭제 하시겠습니까?
                    Utils.popup_center_yesno(mContext, getString(R.string.popup_wanna_delete_temp_contens), new AlertListener() {
                        @Override
                        public void yes() {
                            // Builds one object per checked item, taking space_id and member_id
                            // from the item itself rather than from the activity's member_id; the
                            // array becomes the data field of the delete request.
                            JsonArray tempData = new JsonArray();
                            for (int i = 0; i < checkList.size(); i++) {
                                Space obj_space = checkList.get(i);
                                JsonObject obj = new JsonObject();
                                obj.addProperty("space_id", obj_space.space_id);
                                obj.addProperty("member_id", obj_space.member_id);
                                tempData.add(obj);
                            }
                            // Puts the label back to the plain delete text, dropping the count
                            // that the checkbox listener showed, because a successful delete
                            // reloads the list.
                            binding.btnDelete.setText(getString(R.string.temp_space_delete));
                            delTempSpace(tempData);
                        }

                        @Override
                        public void no() {
                        }
                    });

                } else {
                    // 선택된 임시저장 콘텐츠가 없습니다.
                    ToastUtil.show(mContext, getString(R.string.plz_select_temp_space_delete));
                }
            }
        });

        // 1: 세로 방향
        LinearLayoutManagerWrapper recyclerLlm = new LinearLayoutManagerWrapper(mContext, 1, false);
        binding.recyclerView.setLayoutManager(recyclerLlm);
        binding.recyclerView.setAdapter(spaceListAdapter);
        // The Space comes from the checkbox's tag, so the adapter must tag each checkbox with its
        // item. The new state is written into isCheck, and then all adapter items are recounted
        // instead of keeping a running total.
        spaceListAdapter.setCheckClickListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Space obj = (Space)compoundButton.getTag();
                obj.isCheck = b;

                ArrayList<Space> tempList = spaceListAdapter.getItemList();
                Space tempSpace;

                int tempCnt = 0;
                for(int i=0; i<tempList.size(); i++) {
                    tempSpace = tempList.get(i);
                    if (tempSpace.isCheck) {
                        // 체크된 아이템 개수 세기
                        tempCnt++;
                    }
                }

                // With two items checked, the label uses the count string filled with 2; at zero
                // it falls back to the plain delete label.
                if(tempCnt > 0) {
                    binding.btnDelete.setText(getString(R.string.temp_space_delete_count, tempCnt));
                } else {
                    binding.btnDelete.setText(getString(R.string.temp_space_delete));
                }
            }
        });
        // Opens the editor with the tapped Space (read from the view's tag) and is_temp_save set
        // to true; its result returns through onActivityResult under REQUEST_SPACE_DECO_EDIT.
        spaceListAdapter.setNextClickListener(new View.OnClickListener() {      // 작업실 꾸미기 편집 페이지
            @Override
            public void onClick(View view) {
                Space mSpace = (Space)view.getTag();
                Intent intent = new Intent(mContext, SpaceDecoEdit2Activity.class);
                intent.putExtra("space", mSpace);
                intent.putExtra("is_temp_save", true);
                startActivityForResult(intent, REQUEST_SPACE_DECO_EDIT);
            }
        });

        // 임시저장 공간 가져오기
        tempSpaceList(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 작업실 꾸미기 결과가 OK 면 리스트 다시 가져오기
        if(requestCode == REQUEST_SPACE_DECO_EDIT && resultCode == RESULT_OK) {
            // Reloads from page 1 so changes saved in the editor appear; any other request code or
            // result code leaves the list untouched.
            tempSpaceList(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 임시저장 공간 목록
     * */
    private void tempSpaceList(boolean is_list_refresh) {
        TalterenLog.e("#### \uc784\uc2dc\uc800\uc7a5 \uacf5\uac04 \ubaa9\ub85d (tempSpaceList) ####");
        // The adapter is emptied before the request is sent, so the list shows blank while loading
        // and stays blank if the request fails or returns an error.
        spaceListAdapter.clearArrayData();

        if(is_list_refresh) {
            page = 1;
        }

        // Only member_id is sent; the reply supplies page and total_page.
        HashMap<String, Object> param = new HashMap<>();
        param.put("member_id", member_id);
        TalterenLog.e(param.toString());
        Retrofit_Space.getInstance().getService().tempSpaceList(param).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An HTTP error shows its code and message in a red toast. A result other than ok,
                // or a data field that is not an array, shows the server's message. Otherwise each
                // data object is parsed by GsonParser.parseSpace2 and added to spaceList. A
                // network failure is only logged.
                if(response.isSuccessful()) {
                    TalterenLog.e("onResponse : \uc131\uacf5");
                    JsonObject json = response.body();
                    TalterenLog.e(json.toString());
                    // Both result and message are read from the body before result is checked.
                    String result = json.get("result").getAsString();
                    String msg = json.get("message").getAsString();
                    if(result.equals("ok")) {
                        page = json.get("page").getAsInt();
                        total_page = json.get("total_page").getAsInt();
                        if(json.get("data").isJsonArray()) {
                            JsonArray mJsonArray = GsonParser.getJsonArray(json, "data");
                            if(mJsonArray.size() > 0) {
                                JsonObject item;
                                for(JsonElement element : mJsonArray) {
                                    item = element.getAsJsonObject();
                                    if(item != null) {
                                        Space mSpace = GsonParser.parseSpace2(item);
                                        spaceList.add(mSpace);
                                    }
                                }
                            }

                            // is_list_refresh decides whether the adapter's items are replaced by
                            // spaceList or spaceList is appended to them.
                            if (is_list_refresh) {
                                spaceListAdapter.setArrayData(spaceList);
                            } else {
                                spaceListAdapter.addArrayData(spaceList);
                            }
                        } else {
                            ToastUtil.show(mContext, msg);
                        }
                    } else {
                        ToastUtil.show(mContext, msg);
                    }

                } else {
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    /**
     * 임시저장 공간 삭제
     */
    private void delTempSpace(JsonArray data) {
        TalterenLog.e("#### \uc784\uc2dc\uc800\uc7a5 \uacf5\uac04 \uc0ad\uc81c (delTempSpace) ####");

        // The body is a single object whose data field holds one object per checked space, each
        // with space_id and member_id.
        JsonObject param = new JsonObject();
        param.add("data", data);
        TalterenLog.e(param.toString());
        Retrofit_Space.getInstance().getService().delTempSpace(param).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()) {
                    TalterenLog.e("onResponse : \uc131\uacf5");
                    JsonObject json = response.body();
                    TalterenLog.e(json.toString());
                    String result = json.get("result").getAsString();
                    String msg = json.get("message").getAsString();
                    // On ok, setResult(RESULT_OK) tells the calling activity that something was
                    // deleted, and the list reloads from page 1; isDeleteMode is not changed, so
                    // delete mode stays on.
                    if(result.equals("ok")) {
                        ToastUtil.show(mContext, getString(R.string.toast_contents_deleted), ToastUtil.Type.RED);
                        setResult(RESULT_OK);
                        tempSpaceList(true);
                    } else {
                        ToastUtil.show(mContext, msg, ToastUtil.Type.RED);
                    }

                } else {
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Unlike the list request, a failed delete both logs and shows a network-check
                // toast.
                TalterenLog.e("onFailure : " + t.getMessage());
                ToastUtil.show(mContext, getString(R.string.check_network_connect));
            }
        });
    }

}
