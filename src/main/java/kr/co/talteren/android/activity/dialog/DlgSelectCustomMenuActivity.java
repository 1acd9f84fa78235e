/*
 * Lets the user choose a quantity for one food material option and sends it back to the caller. A
 * serialized FoodMaterialItem extra must be present, since it is dereferenced immediately. The
 * screen shows the item's image, name, intro, weight and calorie, and keeps the quantity between 1
 * and the item's max-choice limit. Apply returns the quantity and the item with RESULT_OK; close
 * and back finish without setting a result.
 */
package kr.co.talteren.android.activity.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.DlgSelectCustomMenuBinding;
import kr.co.talteren.android.model.FoodMaterialItem;
import kr.co.talteren.android.utils.GlideManager;

import org.apache.commons.lang3.StringUtils;

/**
 * Activity - 옵션 선택 레이어 (다이얼로그)
 */
public class DlgSelectCustomMenuActivity extends RootActivity {

  private DlgSelectCustomMenuBinding binding;
  private Context mContext;

  /**
   * Kept as a field so that apply can return this same intent, carrying every extra it arrived
   * with plus the new ones.
   */
  private Intent intent;

  private int position, parentPosition;
  private String food_material_id;
  FoodMaterialItem food_material_item;
  private String fmi_id;
  private String food_id;
  private String material_item_name;
  private String material_item_intro;
  private String material_item_total;
  private String material_item_price;
  private String material_item_weight;
  private String material_item_calorie;
  private String material_max_choice;
  private String default_yn;
  private String default_delete_yn;
  private String material_image_uri;
  private int use_count;


  /**
   * Selected quantity, starting at 1; the minus button never lets it drop below 1.
   */
  private int typeAmount = 1;
  /**
   * Upper limit parsed from material_max_choice; 0 means the plus button has no limit.
   */
  int maxChoice = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = this;

    binding = DlgSelectCustomMenuBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    intent = getIntent();
    parentPosition = intent.getIntExtra("parentPosition", -1);
    position = intent.getIntExtra("position", -1);
    food_material_id = intent.getStringExtra("food_material_id");
    food_material_item = (FoodMaterialItem) intent.getSerializableExtra("food_material_item");
    fmi_id = food_material_item.getId();
    food_id = food_material_item.getFood_id();
    material_item_name = food_material_item.getMaterial_item_name();
    material_item_intro = food_material_item.getMaterial_item_intro();
    material_item_total = food_material_item.getMaterial_item_total();
    material_item_price = food_material_item.getMaterial_item_price();
    material_item_weight = food_material_item.getMaterial_item_weight();
    material_item_calorie = food_material_item.getMaterial_item_calorie();
    material_max_choice = food_material_item.getMaterial_max_choice();
    default_yn = food_material_item.getDefault_yn();
    default_delete_yn = food_material_item.getDefault_delete_yn();
    material_image_uri = food_material_item.getMaterial_image_uri();
    use_count = food_material_item.getUse_count();

    // A literal "null" string counts as no image, and the placeholder drawable is loaded instead.
    if (StringUtils.isNotEmpty(material_image_uri) && !material_image_uri.equals("null")) {
      // The item's relative path is appended to a fixed host, and the product placeholder is
      // passed as the fallback image.
      String uri = "https://www.mealshop.example" + material_image_uri;
      GlideManager.load_fallback(mContext, uri, binding.ivMaterial, R.drawable.ic_img_product);
    }
    else {
      GlideManager.load(mContext, R.drawable.ic_img_product, binding.ivMaterial);
    }

    binding.tvName.setText(material_item_name);
    binding.tvIntro.setText(material_item_intro);

    // An empty weight or calorie is shown as "0" in the same label format.
    if (StringUtils.isNotEmpty(material_item_weight)) {
      binding.tvWeight.setText(getString(R.string.label_weight, material_item_weight));
    }
    else {
      binding.tvWeight.setText(getString(R.string.label_weight, "0"));
    }

    if (StringUtils.isNotEmpty(material_item_calorie)) {
      binding.tvCalorie.setText(getString(R.string.label_calorie, material_item_calorie));
    }
    else {
      binding.tvCalorie.setText(getString(R.string.label_calorie, "0"));
    }

    try {
      // Integer.parseInt throws NumberFormatException for null or non-numeric text, so such input
      // falls back to 0, meaning unlimited.
      maxChoice = Integer.parseInt(material_max_choice);
    } catch (NumberFormatException e) {
      maxChoice = 0;
    }
    // With a limit of 1 the quantity row is hidden, so typeAmount stays 1.
    if (maxChoice == 1) {
      binding.llAmount.setVisibility(View.GONE);
    }

    binding.ivAmountMinus.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // At 1 the tap only shows the minimum-order alert.
        if (typeAmount <= 1) {
          Utils.alert(mContext, getString(R.string.label_minimum_order_count));
        }
        else {
          typeAmount = typeAmount - 1;
          binding.tvAmountNumber.setText(String.valueOf(typeAmount));
        }
      }
    });

    binding.ivAmountPlus.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Example: with maxChoice 3 the taps go 1→2→3, and a fourth shows the limit alert; with
        // maxChoice 0 the quantity grows without bound.
        if (maxChoice > 0) {
          if (typeAmount < maxChoice) {
            typeAmount = typeAmount + 1;
            binding.tvAmountNumber.setText(String.valueOf(typeAmount));
          }
          else {
            Utils.alert(mContext, getString(R.string.label_material_max_choice, maxChoice));
          }
        }
        else {
          typeAmount = typeAmount + 1;
          binding.tvAmountNumber.setText(String.valueOf(typeAmount));
        }
      }
    });

    binding.btnClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    binding.btnApply.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Because the launch intent is reused, parentPosition, position and food_material_id come
        // back to the caller unchanged.
        intent.putExtra("typeAmount", typeAmount);
        intent.putExtra("food_material_item", food_material_item);
        setResult(RESULT_OK, intent);
        finish();
      }
    });
  }

  public void onClickBack(View v) {
    back();
  }

  @Override
  public void onBackPressed() {
    back();
  }

  /**
   * No setResult call is made, so the caller receives Android's default RESULT_CANCELED.
   */
  private void back() {
    finish();
  }
}
