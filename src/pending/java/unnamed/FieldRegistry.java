package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.m;

public abstract class FieldRegistry {
    public static final List allFields() {
        FieldDescriptor2[] fields = new FieldDescriptor2[] {FieldDescriptor2.Companion.getField1(), FieldDescriptor2.Companion.getField2(), FieldDescriptor2.Companion.getField3(), FieldDescriptor2.Companion.getField4(), FieldDescriptor2.Companion.getField5(), FieldDescriptor2.Companion.getField6(), FieldDescriptor2.Companion.getField7(), FieldDescriptor2.Companion.getField8(), FieldDescriptor2.Companion.getField9(), FieldDescriptor2.Companion.getField10(), FieldDescriptor2.Companion.getField11(), FieldDescriptor2.Companion.getField12(), FieldDescriptor2.Companion.getField13(), FieldDescriptor2.Companion.getField14(), FieldDescriptor2.Companion.getField15(), FieldDescriptor2.Companion.getField16(), FieldDescriptor2.Companion.getField17(), FieldDescriptor2.Companion.getField18(), FieldDescriptor2.Companion.getField19(), FieldDescriptor2.Companion.getField20(), FieldDescriptor2.Companion.getField21(), FieldDescriptor2.Companion.getField22(), FieldDescriptor2.Companion.getField23(), FieldDescriptor2.Companion.getField24(), FieldDescriptor2.Companion.getField25(), FieldDescriptor2.Companion.getField26(), FieldDescriptor2.Companion.getField27(), FieldDescriptor2.Companion.getField28(), FieldDescriptor2.Companion.getField29(), FieldDescriptor2.Companion.getField30(), FieldDescriptor2.Companion.getField31(), FieldDescriptor2.Companion.getField32(), FieldDescriptor2.Companion.getField33(), FieldDescriptor2.Companion.getField34(), FieldDescriptor2.Companion.getField35(), FieldDescriptor2.Companion.getField36(), FieldDescriptor2.Companion.getField37(), FieldDescriptor2.Companion.getField38(), FieldDescriptor2.Companion.getField39(), FieldDescriptor2.Companion.getField40(), FieldDescriptor2.Companion.getField41(), FieldDescriptor2.Companion.getField42(), FieldDescriptor2.Companion.getField43(), FieldDescriptor2.Companion.getField44(), FieldDescriptor2.Companion.getField45(), FieldDescriptor2.Companion.getField46(), FieldDescriptor2.Companion.getField47(), FieldDescriptor2.Companion.getField48(), FieldDescriptor2.Companion.getField49(), FieldDescriptor2.Companion.getField50(), FieldDescriptor2.Companion.getField51(), FieldDescriptor2.Companion.getField52(), FieldDescriptor2.Companion.getField53()};
        int ignored = CollectionsKt.a;
        return m.o(fields);
    }
}
