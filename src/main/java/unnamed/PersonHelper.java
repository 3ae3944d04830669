package unnamed;

import android.app.Person;
import android.content.pm.ShortcutInfo;

public final class PersonHelper {

    /** The people a shortcut is about (none when it names none). */
    public static Person[] getPersons(ShortcutInfo info) {
        Person[] persons = info.getPersons();
        return persons == null ? new Person[0] : persons;
    }
}
