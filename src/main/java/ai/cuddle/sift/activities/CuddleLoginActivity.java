/*
 * Login screen subclass that, after login, opens MainActivity in a fresh task and passes on the
 * widget action and MTB delay it holds. It also attaches a ShowMoreLayoutListener to the root
 * view's global layout.
 */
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
    Intent intent = new Intent(this, MainActivity.class);
    // NEW_TASK with CLEAR_TASK removes the login screen from the back stack.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra("WIDGET", this.widgetAction);
    intent.putExtra("MTB_DELAY_FROM_LOGIN", this.mtbDelayFromLogin);
    startActivity(intent);
  }

  @Override
  public void addLayoutListener()
  {
    // The listener is not attached if the binding's root view or its ViewTreeObserver is null.
    ViewGroup rootView = this.getBinding().rootView;
    if (rootView != null)
    {
      ViewTreeObserver vto = rootView.getViewTreeObserver();
      if (vto != null)
      {
        ShowMoreLayoutListener layoutListener
          = new ShowMoreLayoutListener(this);
        vto.addOnGlobalLayoutListener(layoutListener);
      }
    }
  }

  public CuddleLoginActivity()
  {
  }
}
