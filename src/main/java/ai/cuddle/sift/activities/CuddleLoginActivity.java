package ai.cuddle.sift.activities;

import ai.cuddle.activities.LoginActivity;
import ai.cuddle.fragments.ShowMoreLayoutListener;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class CuddleLoginActivity
  extends LoginActivity
{
  @Override
  public void openMainActivity()
  {
    Intent localIntent = new Intent(this, MainActivity.class);
    localIntent.setFlags(268468224);
    localIntent.putExtra("WIDGET", this.widgetAction);
    localIntent.putExtra("MTB_DELAY_FROM_LOGIN", this.mtbDelayFromLogin);
    startActivity(localIntent);
  }

  @Override
  public void addLayoutListener()
  {
    ViewGroup localViewGroup = this.getBinding().rootView;
    if (localViewGroup != null)
    {
      ViewTreeObserver vto = localViewGroup.getViewTreeObserver();
      if (vto != null)
      {
        ShowMoreLayoutListener smll
          = new ShowMoreLayoutListener(this);
        vto.addOnGlobalLayoutListener(smll);
      }
    }
  }

  public CuddleLoginActivity()
  {
  }
}
