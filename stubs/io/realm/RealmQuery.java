// Stand-in for Realm's io.realm.RealmQuery (see Realm.java in this folder): conditions are joined
// with AND, or() joins the next one with OR, beginGroup()/endGroup() nest them.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final List<E> objects;
    private final Deque<Group> groups = new ArrayDeque<>();

    RealmQuery(List<E> objects) {
        this.objects = objects;
        groups.push(new Group());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(o -> Objects.equals(read(o, fieldName), value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(o -> Objects.equals(read(o, fieldName), value));
    }

    /**
     * Any non-null value that is neither text nor a collection counts as not empty here; the real
     * query throws for fields that are not a string, byte array or list.
     */
    public RealmQuery<E> isNotEmpty(String fieldName) {
        return add(o -> {
            Object value = read(o, fieldName);
            if (value instanceof CharSequence) return ((CharSequence) value).length() > 0;
            if (value instanceof Collection) return !((Collection<?>) value).isEmpty();
            return value != null;
        });
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        Group group = groups.pop();
        return add(group::test);
    }

    public RealmQuery<E> or() {
        groups.peek().or = true;
        return this;
    }

    /**
     * Returns a plain list filled once, while the real query returns live RealmResults that follow
     * later writes.
     */
    public List<E> findAll() {
        Group group = groups.peek();
        List<E> result = new ArrayList<>();
        for (E object : objects) {
            if (group.test(object)) {
                result.add(object);
            }
        }
        return result;
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        Group group = groups.peek();
        if (group.condition == null) {
            group.condition = condition;
        } else if (group.or) {
            group.condition = group.condition.or(condition);
        } else {
            group.condition = group.condition.and(condition);
        }
        group.or = false;
        return this;
    }

    private static Object read(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "'");
    }

    private static final class Group {
        Predicate<Object> condition;
        boolean or;

        boolean test(Object object) {
            return condition == null || condition.test(object);
        }
    }
}
