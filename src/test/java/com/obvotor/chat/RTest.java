/*
 * Checks that every public int constant in R's nested classes has top byte 0x7f, is unique, and
 * shares its type byte only with constants of its own nested class.
 */
package com.obvotor.chat;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsArePackedByType() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Map<Integer, String> typeOwner = new HashMap<>();
        Class<?>[] types = R.class.getDeclaredClasses();
        for (Class<?> type : types) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertTrue(name + " repeats", ids.add(id));
                // Bits 16 to 23 hold the type byte, so 0x7f030005 gives 0x03; the first class to
                // claim a byte owns it.
                String owner = typeOwner.putIfAbsent((id >> 16) & 0xff, type.getSimpleName());
                assertTrue(name + " type byte", owner == null || owner.equals(type.getSimpleName()));
            }
        }
        // A nested class with no fields claims no byte and fails this count.
        assertEquals("one type byte a class", types.length, typeOwner.size());
    }
}
