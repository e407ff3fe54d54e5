/*
 * Stand-in for the RongCloud IM kit's screen router (io.rong.imkit.utils.RouteUtils), which the
 * registry does not serve. It opens the activity the app registered for each kit screen, with
 * the conversation in the extras "ConversationType", "targetId" and "ConversationIdentifier".
 */
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.rong.common.RLog;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

public class RouteUtils {
    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String TARGET_ID = "targetId";
    public static final String CONVERSATION_IDENTIFIER = "ConversationIdentifier";
    public static final String TITLE = "title";

    private static final Map<RongActivityType, Class<? extends Activity>> ACTIVITIES =
            new EnumMap<>(RongActivityType.class);

    /** The kit screens an app can replace with its own activity. */
    public enum RongActivityType {
        ConversationActivity, SubConversationListActivity
    }

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activityClass) {
        ACTIVITIES.put(type, activityClass);
    }

    public static void routeToConversationActivity(Context context, ConversationIdentifier identifier) {
        routeToConversationActivity(context, identifier, false, null);
    }

    /** Opens the chat of the conversation; the extras bundle, if any, is added to the intent. */
    public static void routeToConversationActivity(Context context, ConversationIdentifier identifier,
                                                   boolean disableSystemEmoji, Bundle bundle) {
        Intent intent = intentFor(context, RongActivityType.ConversationActivity);
        if (intent == null) {
            return;
        }
        intent.putExtra(CONVERSATION_TYPE, identifier.getType().name().toLowerCase(Locale.US));
        intent.putExtra(TARGET_ID, identifier.getTargetId());
        intent.putExtra(CONVERSATION_IDENTIFIER, identifier);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /** Opens the list of the conversations of one type gathered under a single entry. */
    public static void routeToSubConversationListActivity(Context context, Conversation.ConversationType type,
                                                          String title) {
        Intent intent = intentFor(context, RongActivityType.SubConversationListActivity);
        if (intent == null) {
            return;
        }
        intent.putExtra(CONVERSATION_TYPE, type.name().toLowerCase(Locale.US));
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    private static Intent intentFor(Context context, RongActivityType type) {
        Class<? extends Activity> activityClass = ACTIVITIES.get(type);
        if (activityClass == null) {
            RLog.e("RouteUtils", "No activity registered for " + type);
            return null;
        }
        Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
