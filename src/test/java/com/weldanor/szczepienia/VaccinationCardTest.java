package com.weldanor.szczepienia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.model.Child;
import com.weldanor.szczepienia.model.InternalDBHelper;
import com.weldanor.szczepienia.model.Sex;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class VaccinationCardTest {

    @Before
    public void setUp() {
        TestSupport.resetDatabases();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void explore() {
        Child c = new Child();
        c.setChildName("Jan");
        c.setChildSurname("Kowalski");
        c.setSex(Sex.MALE);
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.MONTH, -3);
        c.setDateOfBirth(birth.getTimeInMillis());
        InternalDBHelper.getInstance(RuntimeEnvironment.getApplication()).addChild(c);
        ListOfChildsActivity activity = Robolectric.buildActivity(ListOfChildsActivity.class).setup().get();
        idle();
        ListView children = activity.findViewById(R.id.listViewChildren);
        View row = activity.getAdapter().getView(0, null, children);
        row.findViewById(R.id.swipe).performClick();
        idle();
        System.out.println("ACTIVE " + activity.getActiveFragment());
        LinearLayout buttons = activity.findViewById(R.id.ageButtonsLayout);
        for (int i = 0; i < buttons.getChildCount(); i++) System.out.println("BTN " + ((Button) buttons.getChildAt(i)).getText());
        ListView list = activity.findViewById(R.id.vaccinesListView);
        System.out.println("COUNT " + list.getAdapter().getCount());
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            View r = list.getAdapter().getView(i, null, list);
            System.out.println("ROW " + ((TextView) r.findViewById(R.id.vaccineName)).getText() + " | " + ((TextView) r.findViewById(R.id.obligatoryText)).getText());
        }
        buttons.getChildAt(1).performClick();
        idle();
        System.out.println("COUNT " + list.getAdapter().getCount());
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            View r = list.getAdapter().getView(i, null, list);
            System.out.println("ROW " + ((TextView) r.findViewById(R.id.vaccineName)).getText() + " | " + ((TextView) r.findViewById(R.id.obligatoryText)).getText());
        }
    }
}
