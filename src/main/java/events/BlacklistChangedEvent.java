package events;

// Posted after a user is removed from the blacklist.
public class BlacklistChangedEvent {
}
