/*
 * Holds a form layout's views as public final fields, so callers read them directly instead of
 * looking each one up by id. Two constructors serve two different layouts. One has a LinearLayout
 * root with edit texts, a checkbox and buttons. The other has a RelativeLayout root with a Lottie
 * animation, a RecyclerView and text views. The fields are typed as View, ViewGroup or TextView so
 * that either set of views fits.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class FormBinding {

	@NonNull
	public final ViewGroup formContainer;

	public final View optionCheck;

	public final View primaryInput;

	public final View secondaryInput;

	@NonNull
	public final TextView footerText;

	@NonNull
	public final Button submitButton;

	@NonNull
	public final TextView titleText;

	/**
	 * Stores by position, not by name: the checkbox goes to optionCheck, the first EditText to
	 * primaryInput, the secondaryInput EditText to titleText, the footerText Button to
	 * submitButton, the button to footerText and the titleText EditText to secondaryInput.
	 */
	public FormBinding(@NonNull LinearLayout formContainer, @NonNull EditText optionCheck,
			@NonNull AppCompatCheckBox primaryInput,
			@NonNull EditText secondaryInput,
			@NonNull Button footerText, @NonNull Button button,
			@NonNull EditText titleText) {
		this.formContainer = formContainer;
		this.optionCheck = primaryInput;
		this.primaryInput = optionCheck;
		this.titleText = secondaryInput;
		this.submitButton = footerText;
		this.footerText = button;
		this.secondaryInput = titleText;
	}

	/**
	 * Each parameter goes to the field of the same name; here optionCheck holds a RecyclerView and
	 * secondaryInput a RelativeLayout.
	 */
	public FormBinding(@NonNull RelativeLayout formContainer, @NonNull Button submitButton,
			@NonNull LottieAnimationView primaryInput,
			@NonNull TextView titleText, @NonNull RelativeLayout secondaryInput,
			@NonNull RecyclerView optionCheck,
			@NonNull TextView footerText) {
		this.formContainer = formContainer;
		this.submitButton = submitButton;
		this.optionCheck = optionCheck;
		this.titleText = titleText;
		this.secondaryInput = secondaryInput;
		this.primaryInput = primaryInput;
		this.footerText = footerText;
	}

}
