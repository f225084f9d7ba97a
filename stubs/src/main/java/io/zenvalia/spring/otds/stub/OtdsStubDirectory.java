package io.zenvalia.spring.otds.stub;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Stand-in for an OTDS server: its in-memory directory. Objects are JSON maps by their OTDS wire names;
 * users, groups and roles are keyed by their ID {@code name@user_partition_id}.
 */
@Component
public class OtdsStubDirectory {

    static final String ADMIN = "otadmin@otds.admin";
    private static final List<String> FIELDS = List.of("name", "user_partition_id", "location", "description");

    final Map<String, Map<String, Object>> partitions = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> roles = new LinkedHashMap<>();
    final Map<String, String> passwords = new HashMap<>();
    /** The names of the disabled user partitions. */
    final Set<String> disabledPartitions = new HashSet<>();
    /** Resources by resource_id: their JSON, without the fields that the stand-in derives. */
    final Map<String, Map<String, Object>> resources = new LinkedHashMap<>();
    /** The is_synchronization_enabled and is_authentication_enabled flags of each resource. */
    final Map<String, Map<String, Object>> resourceFlags = new HashMap<>();
    /** The secure secret of each activated resource. */
    final Map<String, String> secrets = new HashMap<>();
    /** Access roles by name. */
    final Map<String, Map<String, Object>> accessRoles = new LinkedHashMap<>();
    /** The names of the resources that each access role holds. */
    final Map<String, Set<String>> accessRoleResources = new HashMap<>();
    /** The user that each issued ticket signs in. */
    private final Map<String, String> tickets = new HashMap<>();
    /** The direct members (user and group IDs) of each group. */
    private final Map<String, Set<String>> members = new HashMap<>();
    /** The users and groups that each role is assigned to directly. */
    private final Map<String, Set<String>> assignments = new HashMap<>();

    final int pageSize;

    public OtdsStubDirectory(@Value("${otds-stub.admin-password:secret}") String adminPassword,
                             @Value("${otds-stub.page-size:10}") int pageSize) {
        this.pageSize = pageSize;
        Map<String, Object> partition = new LinkedHashMap<>();
        partition.put("name", "otds.admin");
        partition.put("description", "OTDS administrators");
        partitions.put("otds.admin", partition);
        create(users, Map.of("name", "otadmin", "user_partition_id", "otds.admin"));
        passwords.put(ADMIN, adminPassword);
    }

    /** Signs the user in with its password and answers a new ticket. */
    String signIn(String userId, String password) {
        if (userId == null || password == null || !password.equals(passwords.get(userId))) {
            throw OtdsStubError.invalidCredentials("wrong user name or password");
        }
        String ticket = UUID.randomUUID().toString();
        tickets.put(ticket, userId);
        return ticket;
    }

    /** The user signed in by a ticket that the stand-in issued. */
    String ticketUser(String ticket) {
        String userId = ticket == null ? null : tickets.get(ticket);
        if (userId == null) {
            throw OtdsStubError.noTicket();
        }
        return userId;
    }

    /** Creates a user, group or role with the ID {@code name@user_partition_id}. */
    Map<String, Object> create(Map<String, Map<String, Object>> store, Map<String, Object> body) {
        Map<String, Object> object = new LinkedHashMap<>();
        String id = body.get("name") + "@" + body.get("user_partition_id");
        object.put("id", id);
        update(object, body);
        store.put(id, object);
        return object;
    }

    /** Applies the non-null fields of the body; attribute values replace those of the same name. */
    @SuppressWarnings("unchecked")
    Map<String, Object> update(Map<String, Object> object, Map<String, Object> body) {
        for (String field : FIELDS) {
            if (body.get(field) != null) {
                object.put(field, body.get(field));
            }
        }
        if (body.get("values") instanceof List<?> values && !values.isEmpty()) {
            List<Map<String, Object>> current = (List<Map<String, Object>>) object.computeIfAbsent("values", v -> new ArrayList<>());
            for (Object value : values) {
                Map<String, Object> attribute = (Map<String, Object>) value;
                current.removeIf(a -> a.get("name").equals(attribute.get("name")));
                current.add(attribute);
            }
        }
        return object;
    }

    Map<String, Object> find(Map<String, Map<String, Object>> store, String id) {
        Map<String, Object> object = store.get(id);
        if (object == null) {
            throw OtdsStubError.noSuchObject(id);
        }
        return object;
    }

    Map<String, Object> resource(String resourceId) {
        Map<String, Object> resource = resources.get(resourceId);
        if (resource == null) {
            throw OtdsStubError.resourceMissing(resourceId);
        }
        return resource;
    }

    /** Deletes a user, group or role with its memberships and role assignments. */
    void delete(Map<String, Map<String, Object>> store, String id) {
        find(store, id);
        store.remove(id);
        passwords.remove(id);
        members.remove(id);
        assignments.remove(id);
        members.values().forEach(set -> set.remove(id));
        assignments.values().forEach(set -> set.remove(id));
    }

    /** The direct members of a group. */
    Set<String> members(String groupId) {
        find(groups, groupId);
        return members.computeIfAbsent(groupId, g -> new LinkedHashSet<>());
    }

    /** The users and groups a role is assigned to directly. */
    Set<String> assignments(String roleId) {
        find(roles, roleId);
        return assignments.computeIfAbsent(roleId, r -> new LinkedHashSet<>());
    }

    /** Checks that each ID names a user or a group. */
    List<String> usersOrGroups(List<String> ids) {
        for (String id : ids) {
            if (!users.containsKey(id)) {
                find(groups, id);
            }
        }
        return ids;
    }

    /** The keys of a relation (groups in members, roles in assignments) that hold the ID directly. */
    private static List<String> holding(Map<String, Set<String>> relation, String id) {
        return relation.entrySet().stream().filter(e -> e.getValue().contains(id)).map(Map.Entry::getKey).toList();
    }

    /** The groups that hold the user or group directly. */
    List<Map<String, Object>> parents(String memberId) {
        return objects(groups, holding(members, memberId));
    }

    /** The groups that hold the user or group, directly or through nested groups. */
    Set<String> ancestors(String memberId) {
        Set<String> found = new LinkedHashSet<>();
        Deque<String> next = new ArrayDeque<>(List.of(memberId));
        while (!next.isEmpty()) {
            for (String parent : holding(members, next.pop())) {
                if (found.add(parent)) {
                    next.push(parent);
                }
            }
        }
        return found;
    }

    /** The users in a group, directly or through nested groups, once each. */
    List<Map<String, Object>> flatUsers(String groupId) {
        Set<String> seen = new LinkedHashSet<>(List.of(groupId));
        Set<String> found = new LinkedHashSet<>();
        Deque<String> next = new ArrayDeque<>(seen);
        while (!next.isEmpty()) {
            for (String member : members(next.pop())) {
                if (users.containsKey(member)) {
                    found.add(member);
                } else if (seen.add(member)) {
                    next.push(member);
                }
            }
        }
        return objects(users, found);
    }

    /** Whether the role is assigned to the user or to a group that holds it at any depth. */
    boolean roleAssigned(String userId, String roleId) {
        Set<String> holders = ancestors(userId);
        holders.add(userId);
        return assignments(roleId).stream().anyMatch(holders::contains);
    }

    /** The roles assigned directly to a user or group. */
    List<Map<String, Object>> rolesOf(String memberId) {
        return objects(roles, holding(assignments, memberId));
    }

    /** The objects of a store with these IDs. */
    List<Map<String, Object>> objects(Map<String, Map<String, Object>> store, Collection<String> ids) {
        return ids.stream().filter(store::containsKey).map(store::get).toList();
    }

    /** A page of members: list_users_result.users, list_groups_result.groups and all_objects_number. */
    Map<String, Object> allObjects(List<String> ids, String nextPageCookie) {
        Page<String> page = page(ids, nextPageCookie, pageSize);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list_users_result", list("users", new Page<>(objects(users, page.items()), page.nextPageCookie()), pageSize));
        result.put("list_groups_result", list("groups", new Page<>(objects(groups, page.items()), page.nextPageCookie()), pageSize));
        result.put("all_objects_number", ids.size());
        return result;
    }

    /** A page of items with the cookie that resumes after it, null on the last page. */
    record Page<T>(List<T> items, String nextPageCookie) {
    }

    /** The page of items that starts at the cookie. */
    static <T> Page<T> page(List<T> items, String nextPageCookie, int size) {
        int from = nextPageCookie == null || nextPageCookie.isEmpty() ? 0 : Integer.parseInt(nextPageCookie);
        int to = Math.min(from + size, items.size());
        return new Page<>(items.subList(Math.min(from, to), to), to < items.size() ? String.valueOf(to) : null);
    }

    /** A paged list result such as {@code {"groups": [...], "actual_page_size": n, ...}}. */
    static Map<String, Object> list(String name, Page<?> page, int requestedPageSize) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put(name, page.items());
        result.put("actual_page_size", page.items().size());
        if (page.nextPageCookie() != null) {
            result.put("next_page_cookie", page.nextPageCookie());
        }
        result.put("requested_page_size", requestedPageSize);
        return result;
    }

    @SuppressWarnings("unchecked")
    static List<String> strings(Map<String, Object> body, String name) {
        Object list = body.get(name);
        return list == null ? List.of() : (List<String>) list;
    }
}
