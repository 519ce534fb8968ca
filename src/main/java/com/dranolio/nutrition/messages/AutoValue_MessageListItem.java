/*
 * Concrete value class behind MessageListItem.create: it holds a required type and optional data,
 * and defines equality, hashing and text form from those two fields, so MessagesAdapter's indexOf
 * lookup finds items by value rather than identity.
 */
package com.dranolio.nutrition.messages;

final class AutoValue_MessageListItem extends MessageListItem {

    private final MessageListItem.Type type;
    private final Object data;

    AutoValue_MessageListItem(
            MessageListItem.Type type,
            Object data) {
        // Type is mandatory; data may be null, and equals and hashCode handle null data.
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.data = data;
    }

    @Override
    Type type() {
        return type;
    }

    @Override
    Object data() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any MessageListItem through its accessors, not only against this class.
        if (o instanceof MessageListItem) {
            MessageListItem that = (MessageListItem) o;
            return this.type.equals(that.type())
                && (this.data == null ? that.data() == null : this.data.equals(that.data()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields by multiply-then-xor with 1000003, so equal type and data give equal
        // hashes; null data contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= (data == null) ? 0 : this.data.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "MessageListItem{"
            + "type=" + type + ", "
            + "data=" + data
            + "}";
    }

}
