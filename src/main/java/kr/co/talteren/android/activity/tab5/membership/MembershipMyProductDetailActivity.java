/*
 * Shows the details of the member's current plan, taken from the Subscription passed in the
 * intent. Without a Subscription it shows the free plan: name and description from resources, the
 * free-service block, and no prices or service list. With one, it shows the product name with its
 * term, the description, and three prices formatted by TalterenNumberUtil.replaceComma. It also
 * lists the product's service entries as bullets.
 */
package kr.co.talteren.android.activity.tab5.membership;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.databinding.ActivityMembershipMyProductDetailBinding;
import kr.co.talteren.android.model.Subscription;
import kr.co.talteren.android.utils.TalterenNumberUtil;

import org.apache.commons.lang3.StringUtils;

public class MembershipMyProductDetailActivity extends RootActivity {

	private ActivityMembershipMyProductDetailBinding binding;
	
	public MembershipMyProductDetailActivity() {
	}

	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		binding = ActivityMembershipMyProductDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

		/* 결과값 받기 */
		Intent intent = getIntent();
		final Subscription subscription = (Subscription) intent.getSerializableExtra("subscription");

		/* 타이틀 설정 start */
		binding.myTopTitle.setTitleName(getString(R.string.label_membership_type_detail));
		binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		/* 타이틀 설정 end */

		if (subscription == null) {
			binding.tvProductName.setText(R.string.label_free);
			binding.tvProductDesc.setText(R.string.label_free_desc);
			binding.layoutPriceInfo.setVisibility(View.GONE);
			binding.layoutFreeService.setVisibility(View.VISIBLE);
			binding.tvProductService.setVisibility(View.GONE);
		} else {
			// isNotEmpty is false for both null and empty, so the term is appended only when
			// present: product_name Premium with term_name 12 months shows Premium(12 months), and
			// with no term just Premium.
			String term = StringUtils.isNotEmpty(subscription.term_name) ? "(" + subscription.term_name + ")" : "";
			
			binding.tvProductName.setText(subscription.product_name + term);
			binding.tvProductDesc.setText(subscription.product_desc);
			binding.layoutPriceInfo.setVisibility(View.VISIBLE);
			binding.layoutFreeService.setVisibility(View.GONE);
			binding.tvProductService.setVisibility(View.VISIBLE);

			// Only the normal price goes through Html.fromHtml, so markup in that string resource
			// is rendered rather than shown as text.
			binding.tvNormalPrice.setText(Html.fromHtml(getString(R.string.label_normal_price, TalterenNumberUtil.replaceComma(subscription.normal_price)),Html.FROM_HTML_MODE_LEGACY));
			binding.tvSalePriceMonth.setText(getString(R.string.label_sale_price_month, TalterenNumberUtil.replaceComma(subscription.sale_price_month)));
			binding.tvSalePriceYear.setText(getString(R.string.label_sale_price_year, TalterenNumberUtil.replaceComma(subscription.sale_price_year)));

			// The pipe is escaped because split takes a regex. Example: A|B|C becomes three lines
			// * A, * B, * C, and the length check puts a newline only between entries. split drops
			// trailing empty entries, but an empty middle entry still gives a bare bullet.
			String[] infos = subscription.product_service.split("\\|");
			StringBuilder builder = new StringBuilder();
			for (String info : infos) {
				if (builder.length() > 0) builder.append("\n");
				builder.append("* ").append(info);
			}
			binding.tvProductService.setText(builder);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
