// Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics, not served here): keeps the
// settings it is given and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
  private static long sessionContinueMillis;
  private static EScenarioType scenarioType;
  private static boolean catchUncaughtExceptions;

  private MobclickAgent() {
  }

  public enum EScenarioType {
    E_UM_NORMAL
  }

  public static void setSessionContinueMillis(long millis) {
    sessionContinueMillis = millis;
  }

  public static void setScenarioType(Context context, EScenarioType type) {
    scenarioType = type;
  }

  public static void setCatchUncaughtExceptions(boolean enabled) {
    catchUncaughtExceptions = enabled;
  }
}
