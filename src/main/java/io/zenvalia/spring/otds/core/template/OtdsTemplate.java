package io.zenvalia.spring.otds.core.template;

import io.zenvalia.spring.otds.core.api.models.OtdsAccessRole;
import io.zenvalia.spring.otds.core.api.models.OtdsAccessRoleMembers;
import io.zenvalia.spring.otds.core.api.models.OtdsAuthenticationParams;
import io.zenvalia.spring.otds.core.api.models.OtdsAuthenticationResponse;
import io.zenvalia.spring.otds.core.api.models.OtdsGroup;
import io.zenvalia.spring.otds.core.api.models.OtdsIntegerResponse;
import io.zenvalia.spring.otds.core.api.models.OtdsListAllObjectsResult;
import io.zenvalia.spring.otds.core.api.models.OtdsListDetailedAccessRolesResult;
import io.zenvalia.spring.otds.core.api.models.OtdsListGroupsResult;
import io.zenvalia.spring.otds.core.api.models.OtdsListResourcesResult;
import io.zenvalia.spring.otds.core.api.models.OtdsListRolesResult;
import io.zenvalia.spring.otds.core.api.models.OtdsListUserPartitionsResult;
import io.zenvalia.spring.otds.core.api.models.OtdsListUsersResult;
import io.zenvalia.spring.otds.core.api.models.OtdsPartitionState;
import io.zenvalia.spring.otds.core.api.models.OtdsPasswordChangeParams;
import io.zenvalia.spring.otds.core.api.models.OtdsPasswordResetParams;
import io.zenvalia.spring.otds.core.api.models.OtdsResourceAuthParams;
import io.zenvalia.spring.otds.core.api.models.OtdsResourceConfigParam;
import io.zenvalia.spring.otds.core.api.models.OtdsResourceResponse;
import io.zenvalia.spring.otds.core.api.models.OtdsResourceStatus;
import io.zenvalia.spring.otds.core.api.models.OtdsRole;
import io.zenvalia.spring.otds.core.api.models.OtdsStringList;
import io.zenvalia.spring.otds.core.api.models.OtdsUser;
import io.zenvalia.spring.otds.core.api.models.OtdsUserPartition;
import io.zenvalia.spring.otds.core.config.OtdsConnectionProperties;
import io.zenvalia.spring.otds.core.exceptions.OtdsStatusCodeException;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.RequestEntity;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.JdkClientHttpRequestFactory;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;
import org.springframework.web.util.UriUtils;

/**
 * Spring template for the OTDS REST API. 
 *
 */
public class OtdsTemplate {

	/**
	 * Created once in the constructor and shared by every call. All requests go through exchange,
	 * so status handling is identical across methods.
	 */
	private RestTemplate restTemplate;
	/**
	 * Normalized host plus REST path. Every endpoint path is appended to it as text on each call,
	 * so a later setBaseURL call redirects all requests made afterwards.
	 */
	private String baseURL;
	
	private final static Logger LOGGER = LoggerFactory.getLogger(OtdsTemplate.class);
	
	/**
	 * C'tor.
	 * @param otdsProperties OTDS connection properties.
	 */
	public OtdsTemplate(OtdsConnectionProperties otdsProperties) {
		// The JDK HttpClient based request factory is used because the default HttpURLConnection
		// based factory cannot send PATCH, and patchGroup sends PATCH through this same template.
		this.restTemplate = new RestTemplate(new JdkClientHttpRequestFactory());
		// baseURL must be set here, before any request is built, because completeUriWithPath reads
		// it on every call.
		setBaseURL(otdsProperties.getHost(), otdsProperties.getRestPath());
	}
	
	/**
	 * Completes an URI path for the REST API.
	 * @param path URI path starting with '/'.
	 * @param pathVariables values for the URI template variables in the path.
	 * @return a normalized URI.
	 */
	public URI completeUriWithPath(String path, Object... pathVariables) {
		
		UriComponentsBuilder b = UriComponentsBuilder.fromUriString(baseURL + path);
		
		if (pathVariables.length > 0) {
			// Variables are bound by position, not by name, so they must be passed in the order
			// their placeholders appear. Each value is encoded as a whole component before
			// insertion, so reserved characters cannot change the path: "a b/c" becomes
			// "a%20b%2Fc" and stays one segment.
			return b.build(pathVariables).normalize();
		}
		else {
			// With no variables nothing is expanded, so this branch is only for paths that contain
			// no placeholders.
			return b.build().toUri().normalize();
		}
	}
	
	
	/**
	 * Sets the base URL for the template.
	 * @param host base host. 
	 * @param restPath REST path of the OTDS web app.
	 */
	public void setBaseURL(String host, String restPath) {
		this.baseURL = URI.create(host + restPath).normalize().toString();
	}
	
	/**
	 * Authenticates the user with username and password.
	 * @param authParams authentication parameters.
	 * @return authentication response.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsAuthenticationResponse authenticateWithCredentials(OtdsAuthenticationParams authParams) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/authentication/credentials");
		ResponseEntity<OtdsAuthenticationResponse> reply;
		try {
			// The explicit JSON content type makes RestTemplate write the parameters with a JSON
			// converter. No ticket header is sent; the credentials travel only in the body.
			RequestEntity<OtdsAuthenticationParams> re = new RequestEntity<OtdsAuthenticationParams>(authParams, getJsonHeader(), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, OtdsAuthenticationResponse.class);
		}
		catch (HttpStatusCodeException e) {
			// Only HTTP error statuses are wrapped here. The default error handler raises 4xx and
			// 5xx replies as subclasses of HttpStatusCodeException. Connection and I/O failures
			// leave as Spring's unchecked ResourceAccessException and are not converted. Every
			// method in this class follows the same rule.
			throw new OtdsStatusCodeException(e);
		}
		// getBody is null when the server replies with no body, and that null is returned to the
		// caller unchanged. The same holds for every method below.
		return reply.getBody();
	}

	/**
	 *  Authenticates the resource (supposing that the provided parameters are for a resource).
	 * @param authParams credentials for the resource.
	 * @return authentication response.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsAuthenticationResponse authenticateWithResource(OtdsAuthenticationParams authParams) throws OtdsStatusCodeException {
		// Same exchange as authenticateWithCredentials but posted to the resource endpoint, so the
		// parameters must identify a resource rather than a user.
		URI uri = completeUriWithPath("/authentication/resource/credentials");
		ResponseEntity<OtdsAuthenticationResponse> reply;
		try {
			RequestEntity<OtdsAuthenticationParams> re = new RequestEntity<OtdsAuthenticationParams>(authParams, getJsonHeader(), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, OtdsAuthenticationResponse.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Returns all access roles.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @return all access roles.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsListDetailedAccessRolesResult getAccessRoles(String otdsTicket) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/accessroles");
		ResponseEntity<OtdsListDetailedAccessRolesResult> reply;
		try {
			// The type argument has no effect because the request carries no body; only the ticket
			// header is sent. Other methods use different type arguments for the same bodiless
			// case.
			RequestEntity<String> re = new RequestEntity<String>(getTicketHeader(otdsTicket), HttpMethod.GET, uri);
			reply = restTemplate.exchange(re, OtdsListDetailedAccessRolesResult.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}

	/**
	 * Returns a single access role. 
	 * @param otdsTicket a valid OTDS ticket (typically from the admin). 
	 * @param roleName name of the role to be retrieved.
	 */
	public OtdsAccessRole getAccessRole(String otdsTicket, String roleName) throws OtdsStatusCodeException {
		// The role name is an encoded path variable, so names containing spaces or '/' still
		// address a single segment.
		URI uri = completeUriWithPath("/accessroles/{role_name}", roleName);
		ResponseEntity<OtdsAccessRole> reply;
		try {
			RequestEntity<String> re = new RequestEntity<String>(getTicketHeader(otdsTicket), HttpMethod.GET, uri);
			reply = restTemplate.exchange(re, OtdsAccessRole.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Creates a new access role with the set attribute values.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param accessRole access role to be created.
	 * @return any body string from the OTDS server.
	 */
	public String createAccessRole(String otdsTicket, OtdsAccessRole accessRole) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/accessroles");
		ResponseEntity<String> reply;
		try {
			// Ticket requests set no content type. It is chosen by the message converter that
			// RestTemplate selects for the body object.
			RequestEntity<OtdsAccessRole> re = new RequestEntity<OtdsAccessRole>(accessRole, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			// Read as a raw String so whatever the server returns is passed back to the caller
			// unparsed.
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}

	/**
	 * Updates the specified access role using the values set in the request post data.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param roleName name of the access role that is to be modified. 
	 * @param accessRole access role to be modified. The values of the new access role will be applied to the existing one.
	 * @return any body string from the OTDS server.
	 */
	public String updateAccessRole(String otdsTicket, String roleName, OtdsAccessRole accessRole) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/accessroles/{role_name}", roleName);
		ResponseEntity<String> reply;
		try {
			// Same path as getAccessRole and deleteAccessRole; only the HTTP method selects read,
			// update or delete.
			RequestEntity<OtdsAccessRole> re = new RequestEntity<OtdsAccessRole>(accessRole, getTicketHeader(otdsTicket), HttpMethod.PUT, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}

	/**
	 * Deletes an access role.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param roleName name of the access role that is to be deleted.
	 * @return any body string from the OTDS server.
	 * @throws OtdsStatusCodeException
	 */
	public String deleteAccessRole(String otdsTicket, String roleName) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/accessroles/{role_name}", roleName);
		ResponseEntity<String> reply;
		try {
			RequestEntity<String> re = new RequestEntity<String>(getTicketHeader(otdsTicket), HttpMethod.DELETE, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}

	/**
	 * Adds user and group members to the specified access role.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param roleName name of the access role to which are the members are to be added. 
	 * @param roleMembers members to be added to the access role.
	 * @return any body string from the OTDS server.
	 * @throws OtdsStatusCodeException
	 */
	public String addMembersToAccessRole(String otdsTicket, String roleName, OtdsAccessRoleMembers roleMembers) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/accessroles/{role_name}/members", roleName);
		ResponseEntity<String> reply;
		try {
			RequestEntity<OtdsAccessRoleMembers> re = new RequestEntity<OtdsAccessRoleMembers>(roleMembers, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Removes members from the specified access role.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param roleName name of the access role from which the members are to be removed.
	 * @param roleMembers members to be removed from the access role.
	 * @return any body string from the OTDS server.
	 * @throws OtdsStatusCodeException
	 */
	public String removeMembersFromAccessRole(String otdsTicket, String roleName, OtdsAccessRoleMembers roleMembers) throws OtdsStatusCodeException {
		// Removal is a POST of the member set to the deletionset sub-path, not a DELETE request,
		// so the members can be carried in a body. The same pattern is used for every removal
		// method below.
		URI uri = completeUriWithPath("/accessroles/{role_name}/members/deletionset", roleName);
		ResponseEntity<String> reply;
		try {
			RequestEntity<OtdsAccessRoleMembers> re = new RequestEntity<OtdsAccessRoleMembers>(roleMembers, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Adds resources to the specified access role.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param roleName name of the access role to add the resource to.
	 * @param resourceNames list of resource names that is to be added to the access role.
	 * @return any body string from the OTDS server.
	 * @throws OtdsStatusCodeException
	 */
	public String addResourcesToAccessRole(String otdsTicket, String roleName, List<String> resourceNames) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/accessroles/{role_name}/resources", roleName);
		ResponseEntity<String> reply;
		try {
			// The resource names are sent wrapped in an OtdsStringList body object, not as a bare
			// list.
			OtdsStringList stringList = new OtdsStringList();
			stringList.setStringList(resourceNames);
			RequestEntity<OtdsStringList> re = new RequestEntity<OtdsStringList>(stringList, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Removes resources from the specified access role.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param roleName name of the access role to remove the resource from.
	 * @param resourceNames list of resource names that is to be removed from the access role.
	 * @return any body string from the OTDS server.
	 * @throws OtdsStatusCodeException
	 */
	public String removeResourcesFromAccessRole(String otdsTicket, String roleName, List<String> resourceNames) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/accessroles/{role_name}/resources/deletionset", roleName);
		ResponseEntity<String> reply;
		try {
			OtdsStringList stringList = new OtdsStringList();
			stringList.setStringList(resourceNames);
			RequestEntity<OtdsStringList> re = new RequestEntity<OtdsStringList>(stringList, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}	
	
	/**
	 * Returns the groups the caller is allowed to see, one page at a time.
	 * Parameters that are null are sent as empty query values.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param pageSize page size. Set to null to use the server's default.
	 * @param search filter sent as the where_filter query parameter. Set to null if no filter.
	 * @param nextPageCookie cookie from a previous query. Set to null if the query is not from a previous query. 
	 * @return a list of groups meeting the input parameters.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsListGroupsResult getGroups(String otdsTicket, Integer pageSize, String search, String nextPageCookie) throws OtdsStatusCodeException {
		// Each query value is encoded here with UriUtils.encode, and build(true) then marks the
		// whole URI as already encoded, so nothing is encoded twice. For example "a&b" becomes
		// "a%26b" and cannot start a new parameter. Null inputs still produce the parameter with
		// an empty value, e.g. "where_filter=&next_page_cookie=&page_size=". build(true) throws
		// IllegalArgumentException if any component still holds a character that is not legal
		// unencoded.
		URI uri = UriComponentsBuilder.fromUri(completeUriWithPath("/groups"))
						.queryParam("where_filter", UriUtils.encode((search != null) ? search : "", StandardCharsets.UTF_8))
						.queryParam("next_page_cookie", UriUtils.encode((nextPageCookie != null) ? nextPageCookie : "", StandardCharsets.UTF_8))
						.queryParam("page_size", (pageSize != null) ? pageSize : "").build(true).toUri();
		ResponseEntity<OtdsListGroupsResult> reply;
		try {
			RequestEntity<String> re = new RequestEntity<String>(getTicketHeader(otdsTicket), HttpMethod.GET, uri);
			reply = restTemplate.exchange(re, OtdsListGroupsResult.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Creates a new OTDS group.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param group group to be created.
	 * @return any body string from the OTDS server.
	 * @throws OtdsStatusCodeException
	 */
	public String createGroup(String otdsTicket, OtdsGroup group) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/groups");
		ResponseEntity<String> reply;
		try {
			RequestEntity<OtdsGroup> re = new RequestEntity<OtdsGroup>(group, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Returns a single group. 
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param groupID ID of the group to be retrieved.
	 * @return the group retrieved from the OTDS.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsGroup getGroup(String otdsTicket, String groupID) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/groups/{group_id}", groupID);
		ResponseEntity<OtdsGroup> reply;
		try {
			RequestEntity<String> re = new RequestEntity<String>(getTicketHeader(otdsTicket), HttpMethod.GET, uri);
			reply = restTemplate.exchange(re, OtdsGroup.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}

	/**
	 * Updates the specified group using the values set in the request post data. 
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param groupID ID of the group that is to be modified.
	 * @param group new group representation. The values of the new group will be applied to the existing one.
	 * @return the updated group.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsGroup updateGroup(String otdsTicket, String groupID, OtdsGroup group) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/groups/{group_id}", groupID);
		ResponseEntity<OtdsGroup> reply;
		try {
			RequestEntity<OtdsGroup> re = new RequestEntity<OtdsGroup>(group, getTicketHeader(otdsTicket), HttpMethod.PUT, uri);
			reply = restTemplate.exchange(re, OtdsGroup.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Patches the specified group using the values set in the request post data. 
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param groupID ID of the group that is to be modified.
	 * @param group new group representation. The values of the new group will be applied to the existing one.
	 * @return the updated group.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsGroup patchGroup(String otdsTicket, String groupID, OtdsGroup group) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/groups/{group_id}", groupID);
		ResponseEntity<OtdsGroup> reply;
		try {
			// PATCH on the same path that updateGroup uses with PUT. This method is the reason the
			// constructor uses the JDK based request factory.
			RequestEntity<OtdsGroup> re = new RequestEntity<OtdsGroup>(group, getTicketHeader(otdsTicket), HttpMethod.PATCH, uri);
			reply = restTemplate.exchange(re, OtdsGroup.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}	
	
	/**
	 * Deletes a group. 
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param groupID ID of the group that is to be deleted.
	 * @return any body string from the OTDS server.
	 * @throws OtdsStatusCodeException
	 */
	public String deleteGroup(String otdsTicket, String groupID) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/groups/{group_id}", groupID);
		ResponseEntity<String> reply;
		try {
			// Bodiless DELETE; the type argument has no effect.
			RequestEntity<OtdsGroup> re = new RequestEntity<OtdsGroup>(getTicketHeader(otdsTicket), HttpMethod.DELETE, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Returns all parent groups that the specified group is a member of.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param groupID ID of the group.
	 * @return the groups the group is a member of.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsListGroupsResult getGroupMembershipOfGroup(String otdsTicket, String groupID) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/groups/{group_id}/memberof", groupID);
		ResponseEntity<OtdsListGroupsResult> reply;
		try {
			RequestEntity<String> re = new RequestEntity<String>(getTicketHeader(otdsTicket), HttpMethod.GET, uri);
			reply = restTemplate.exchange(re, OtdsListGroupsResult.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}	

	/**
	 * Adds a group to other groups.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param groupID ID of the group.
	 * @param groups list of groups to which the group is to be added.
	 * @return any body string from the OTDS server.
	 * @throws OtdsStatusCodeException
	 */
	public String addGroupToGroups(String otdsTicket, String groupID, List<String> groups) throws OtdsStatusCodeException {
		// Same path as getGroupMembershipOfGroup: GET reads the parent groups, and POST adds the
		// group to the listed ones.
		URI uri = completeUriWithPath("/groups/{group_id}/memberof", groupID);
		ResponseEntity<String> reply;
		try {
			OtdsStringList sl = new OtdsStringList();
			sl.setStringList(groups);
			RequestEntity<OtdsStringList> re = new RequestEntity<OtdsStringList>(sl, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}

	/**
	 * Removes a group from other groups.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param groupID ID of the group.
	 * @param groups list of groups from which the group is to be removed.
	 * @return any body string from the OTDS server.
	 * @throws OtdsStatusCodeException
	 */
	public String removeGroupFromGroups(String otdsTicket, String groupID, List<String> groups) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/groups/{group_id}/memberof/deletionset", groupID);
		ResponseEntity<String> reply;
		try {
			OtdsStringList sl = new OtdsStringList();
			sl.setStringList(groups);
			RequestEntity<OtdsStringList> re = new RequestEntity<OtdsStringList>(sl, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Returns the members of a group in a flat list, one page at a time.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param groupID ID of the group.
	 * @param nextPageCookie cookie from a previous query. Set to null if the query is not from a previous query.
	 * @return the members of the group with a cookie for retrieving other items in the result set.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsListAllObjectsResult getGroupMembers(String otdsTicket, String groupID, String nextPageCookie) throws OtdsStatusCodeException {
		// The cookie is a query variable in the template, so it is fully encoded on expansion;
		// '&', '=' or '+' inside it reach the server as data, not as separators. A null cookie
		// requests the first page.
		URI uri = (nextPageCookie != null) ? completeUriWithPath("/groups/{group_id}/members?next_page_cookie={next_page_cookie}", groupID, nextPageCookie) :
												completeUriWithPath("/groups/{group_id}/members?", groupID);
		ResponseEntity<OtdsListAllObjectsResult> reply;
		try {
			// No body is sent, so the OtdsStringList type argument has no effect.
			RequestEntity<OtdsStringList> re = new RequestEntity<OtdsStringList>(getTicketHeader(otdsTicket), HttpMethod.GET, uri);
			reply = restTemplate.exchange(re, OtdsListAllObjectsResult.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Adds members to a group.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param groupID ID of the group.
	 * @param newMembers list of objects (users and/or groups) that are to be added to the group.
	 * @return any body string from the OTDS server.
	 * @throws OtdsStatusCodeException
	 */
	public String addMembersToGroup(String otdsTicket, String groupID, List<String> newMembers) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/groups/{group_id}/members", groupID);
		ResponseEntity<String> reply;
		try {
			OtdsStringList stringList = new OtdsStringList();
			stringList.setStringList(newMembers);
			RequestEntity<OtdsStringList> re = new RequestEntity<OtdsStringList>(stringList, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();		
	}
	
	/**
	 * Sets the exact group members, replacing any pre-existing members with the new set.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param groupID ID of the group.
	 * @param members list of objects that are to be set as members of the group.
	 * @return any body string from the OTDS server.
	 * @throws OtdsStatusCodeException
	 */
	public String setGroupMembers(String otdsTicket, String groupID, List<String> members) throws OtdsStatusCodeException {
		// PUT on the same path where addMembersToGroup uses POST. POST adds to the member set,
		// while PUT replaces the whole set with the given list.
		URI uri = completeUriWithPath("/groups/{group_id}/members", groupID);
		ResponseEntity<String> reply;
		try {
			OtdsStringList stringList = new OtdsStringList();
			stringList.setStringList(members);
			RequestEntity<OtdsStringList> re = new RequestEntity<OtdsStringList>(stringList, getTicketHeader(otdsTicket), HttpMethod.PUT, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();		
	}
	
	/**
	 * Removes members from a group.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param groupID ID of the group.
	 * @param members list of objects (users and/or groups) that are to be removed from the group.
	 * @return any body string from the OTDS server.
	 * @throws OtdsStatusCodeException
	 */
	public String removeGroupMembers(String otdsTicket, String groupID, List<String> members) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/groups/{group_id}/members/deletionset", groupID);
		ResponseEntity<String> reply;
		try {
			OtdsStringList stringList = new OtdsStringList();
			stringList.setStringList(members);
			RequestEntity<OtdsStringList> re = new RequestEntity<OtdsStringList>(stringList, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();		
	}
	
	/**
	 * Returns the roles assigned directly to a group.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param groupID ID of the group.
	 * @return a list of roles that have been assigned to the group.
	 * @throws OtdsStatusCodeException
	 */	
	public OtdsListRolesResult getGroupRoles(String otdsTicket, String groupID) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/groups/{group_id}/roles", groupID);
		ResponseEntity<OtdsListRolesResult> reply;
		try {
			RequestEntity<String> re = new RequestEntity<String>(getTicketHeader(otdsTicket), HttpMethod.GET, uri);
			reply = restTemplate.exchange(re, OtdsListRolesResult.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Assigns roles to a group.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param groupID ID of the group.
	 * @param roles A list of roles to be assigned to the group.
	 * @return any body string from the OTDS server.
	 * @throws OtdsStatusCodeException 
	 */
	public String assignRolesToGroup(String otdsTicket, String groupID, List<String> roles) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/groups/{group_id}/roles", groupID);
		ResponseEntity<String> reply;
		try {
			OtdsStringList stringList = new OtdsStringList();
			stringList.setStringList(roles);
			RequestEntity<OtdsStringList> re = new RequestEntity<OtdsStringList>(stringList, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();		
	}

	/**
	 * Unassigns roles from a group.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param groupID ID of the group.
	 * @param roles a list of roles to be unassigned from the group.
	 * @return any body string from the OTDS server.
	 * @throws OtdsStatusCodeException
	 */
	public String unassignRolesFromGroup(String otdsTicket, String groupID, List<String> roles) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/groups/{group_id}/roles/deletionset", groupID);
		ResponseEntity<String> reply;
		try {
			OtdsStringList stringList = new OtdsStringList();
			stringList.setStringList(roles);
			RequestEntity<OtdsStringList> re = new RequestEntity<OtdsStringList>(stringList, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Returns the users of a group in a flat list.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param groupID ID of the group.
	 * @return a list of users that are members of the group.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsListUsersResult getGroupUsers(String otdsTicket, String groupID) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/groups/{group_id}/users", groupID);
		ResponseEntity<OtdsListUsersResult> reply;
		try {
			RequestEntity<OtdsStringList> re = new RequestEntity<OtdsStringList>(getTicketHeader(otdsTicket), HttpMethod.GET, uri);
			reply = restTemplate.exchange(re, OtdsListUsersResult.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Creates a new subgroup.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param subGroup the new subgroup to be created.
	 * @return the created subgroup. 
	 * @throws OtdsStatusCodeException
	 */
	public OtdsGroup createSubGroup(String otdsTicket, OtdsGroup subGroup) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/groups/subgroup");
		ResponseEntity<OtdsGroup> reply;
		try {
			RequestEntity<OtdsGroup> re = new RequestEntity<OtdsGroup>(subGroup, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, OtdsGroup.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	
	/**
	 * Returns a list of all user partitions.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @return the user partitions.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsListUserPartitionsResult getUserPartitions(String otdsTicket) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/partitions");
		ResponseEntity<OtdsListUserPartitionsResult> reply;
		try {
			RequestEntity<String> re = new RequestEntity<String>(getTicketHeader(otdsTicket), HttpMethod.GET, uri);
			reply = restTemplate.exchange(re, OtdsListUserPartitionsResult.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Creates a new user partition.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param partition the new user partition to be created.
	 * @return any body string from the OTDS server.
	 * @throws OtdsStatusCodeException
	 */
	public String createUserPartition(String otdsTicket, OtdsUserPartition partition) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/partitions");
		ResponseEntity<String> reply;
		try {
			RequestEntity<OtdsUserPartition> re = new RequestEntity<OtdsUserPartition>(partition, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}	
	
	/**
	 * Returns the information about a user partition.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param partitionName name of the user partition.
	 * @return the user partition.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsUserPartition getUserPartition(String otdsTicket, String partitionName) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/partitions/{partition_name}", partitionName);
		ResponseEntity<OtdsUserPartition> reply;
		try {
			RequestEntity<String> re = new RequestEntity<String>(getTicketHeader(otdsTicket), HttpMethod.GET, uri);
			reply = restTemplate.exchange(re, OtdsUserPartition.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}		
	
	/**
	 * Updates the specified user partition.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param partitionName name of the user partition to be updated.
	 * @param partition new user partition.
	 * @return any body string from the OTDS server.
	 * @throws OtdsStatusCodeException
	 */
	public String updateUserPartition(String otdsTicket, String partitionName, OtdsUserPartition partition) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/partitions/{partition_name}", partitionName);
		ResponseEntity<String> reply;
		try {
			RequestEntity<OtdsUserPartition> re = new RequestEntity<OtdsUserPartition>(partition, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Deletes the specified user partition. 
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param partitionName name of the user partition to be deleted.
	 * @return any body string from the OTDS server.
	 * @throws OtdsStatusCodeException
	 */
	public String deleteUserPartition(String otdsTicket, String partitionName) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/partitions/{partition_name}", partitionName);
		ResponseEntity<String> reply;
		try {
			RequestEntity<String> re = new RequestEntity<String>(getTicketHeader(otdsTicket), HttpMethod.DELETE, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}		
	
	/**
	 * Returns the state (enabled (true), disabled(false)) of the user partition.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param partitionName name of the user partition to be queried.
	 * @return the state of the partition.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsPartitionState getUserPartitionState(String otdsTicket, String partitionName) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/partitions/{partition_name}/state", partitionName);
		ResponseEntity<OtdsPartitionState> reply;
		try {
			RequestEntity<String> re = new RequestEntity<String>(getTicketHeader(otdsTicket), HttpMethod.GET, uri);
			reply = restTemplate.exchange(re, OtdsPartitionState.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	
	/**
	 * Sets the enabled state of a user partition.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param partitionName name of the user partition.
	 * @param newstate new state.
	 * @return any body string from the OTDS server.
	 * @throws OtdsStatusCodeException
	 */
	public String setUserPartitionState(String otdsTicket, String partitionName, OtdsPartitionState newstate) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/partitions/{partition_name}/state", partitionName);
		ResponseEntity<String> reply;
		try {
			// PUT on the same state path that getUserPartitionState reads with GET.
			RequestEntity<OtdsPartitionState> re = new RequestEntity<OtdsPartitionState>(newstate, getTicketHeader(otdsTicket), HttpMethod.PUT, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}	
	/**
	 * Returns a list of all resources.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @return a list of resources within the OTDS installation.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsListResourcesResult getResources(String otdsTicket) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/resources");
		ResponseEntity<OtdsListResourcesResult> reply;
		try {
			// Bodiless GET; the type argument has no effect.
			RequestEntity<OtdsAuthenticationParams> re = new RequestEntity<OtdsAuthenticationParams>(getTicketHeader(otdsTicket), HttpMethod.GET, uri);
			reply = restTemplate.exchange(re, OtdsListResourcesResult.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();		
	}
	
	/**
	 * Creates an external resource.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param resource external resource to be created.
	 * @return any body string from the OTDS server.
	 * @throws OtdsStatusCodeException
	 */
	public String createResource(String otdsTicket, OtdsResourceConfigParam resource) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/resources");
		ResponseEntity<String> reply;
		try {
			RequestEntity<OtdsResourceConfigParam> re = new RequestEntity<OtdsResourceConfigParam>(resource, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();		
	}
	
	/**
	 * Activates an external resource. No OTDS ticket is sent with this request.
	 * @param resourceId resourceId of resource to be activated.
	 * @return the OTDS server's response for the activated resource.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsResourceResponse activateResource(String resourceId) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/resources/{resourceId}/activate", resourceId);
		ResponseEntity<OtdsResourceResponse> reply;
		try {
			// No ticket header is sent. The only header is the JSON content type, and the request
			// has no body.
			RequestEntity<OtdsAuthenticationParams> re = new RequestEntity<OtdsAuthenticationParams>(getJsonHeader(), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, OtdsResourceResponse.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();	
	}
	
	/**
	 * Activates an external resource using an already assigned ticket.
	 * @param otdsTicket a ticket assigned to an activated resource.
	 * @param resourceId resourceId of resource to be activated.
	 * @return the OTDS server's response for the activated resource.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsResourceResponse activateResource(String otdsTicket, String resourceId) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/resources/{resourceId}/activate", resourceId);
		ResponseEntity<OtdsResourceResponse> reply;
		try {
			// Same endpoint as the ticketless overload, but authenticated by the ticket header and
			// sent without a content type header.
			RequestEntity<OtdsAuthenticationParams> re = new RequestEntity<OtdsAuthenticationParams>(getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, OtdsResourceResponse.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();	
	}	
	
	/**
	 * Deactivates an external resource. No OTDS ticket is sent with this request.
	 * @param resourceId resourceId of resource to be deactivated.
	 * @param secureSecret secret used to connect to the OTDS server.
	 * @return any body string from the OTDS server.
	 * @throws OtdsStatusCodeException
	 */
	public String deactivateResource(String resourceId, String secureSecret) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/resources/{resourceId}/deactivate", resourceId);
		ResponseEntity<String> reply;
		try {
			// The secret travels in the JSON body, not in a header, and no ticket accompanies it.
			OtdsResourceAuthParams params = new OtdsResourceAuthParams();
			params.setSecureSecret(secureSecret);
			RequestEntity<OtdsResourceAuthParams> re = new RequestEntity<OtdsResourceAuthParams>(params, getJsonHeader(), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();	
	}
	
	/**
	 * Updates the external resource information.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param resourceID resource ID (so that we know what resource to update).
	 * @param resource new resource to be written.
	 * @return any body string from the OTDS server.
	 * @throws OtdsStatusCodeException
	 */
	public String updateResource(String otdsTicket, String resourceID, OtdsResourceConfigParam resource) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/resources/{resource_id}", resourceID);
		ResponseEntity<String> reply;
		try {
			RequestEntity<OtdsResourceConfigParam> re = new RequestEntity<OtdsResourceConfigParam>(resource, getTicketHeader(otdsTicket), HttpMethod.PUT, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();			
	}
	
	/**
	 * Deletes an external resource.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param resourceID ID of the resource to be deleted.
	 * @return return code from the OTDS server.
	 * @throws OtdsStatusCodeException
	 */
	public String deleteResource(String otdsTicket, String resourceID) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/resources/{resource_id}", resourceID);
		ResponseEntity<String> reply;
		try {
			RequestEntity<String> re = new RequestEntity<String>(getTicketHeader(otdsTicket), HttpMethod.DELETE, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();		
	}
	
	/**
	 * Returns the status of the resource.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param resourceId resourceId of resource to be retrieved.
	 * @return the resource status.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsResourceStatus getResourceStatus(String otdsTicket, String resourceId) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/resources/{resourceId}/status", resourceId);
		ResponseEntity<OtdsResourceStatus> reply;
		try {
			RequestEntity<OtdsAuthenticationParams> re = new RequestEntity<OtdsAuthenticationParams>(getTicketHeader(otdsTicket), HttpMethod.GET, uri);
			reply = restTemplate.exchange(re, OtdsResourceStatus.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();			
	}
	
	/**
	 * Sets the status of a resource.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param resourceId ID of the resource whose status is to be set.
	 * @param status new status.
	 * @return any body string from the OTDS server.
	 * @throws OtdsStatusCodeException
	 */
	public String setResourceStatus(String otdsTicket, String resourceId, OtdsResourceStatus status) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/resources/{resourceId}/status", resourceId);
		ResponseEntity<String> reply;
		try {
			// PUT on the same status path that getResourceStatus reads with GET.
			RequestEntity<OtdsResourceStatus> re = new RequestEntity<OtdsResourceStatus>(status, getTicketHeader(otdsTicket), HttpMethod.PUT, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();	
	}

	/**
	 * Returns the user linked to the given account name in the specified resource.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param resourceId ID of the resource that is linked to the user.
	 * @param userId name of the account the user will be using.
	 * @return user matching the resource and the user ID.
	 */
	public OtdsUser getUserFromResource(String otdsTicket, String resourceId, String userId) throws OtdsStatusCodeException {
		// The account name goes into the "name" query parameter. It is encoded once by UriUtils
		// and protected from a second encoding by build(true), e.g. "j doe@x" becomes
		// "j%20doe%40x". resourceId is encoded separately as a path variable.
		URI uri = UriComponentsBuilder.fromUri(completeUriWithPath("/resources/{resourceId}/userfromresourceusername", resourceId))
				.queryParam("name", UriUtils.encode(userId, StandardCharsets.UTF_8)).build(true).toUri();
		ResponseEntity<OtdsUser> reply;
		try {
			RequestEntity<OtdsAuthenticationParams> re = new RequestEntity<OtdsAuthenticationParams>(getTicketHeader(otdsTicket), HttpMethod.GET, uri);
			reply = restTemplate.exchange(re, OtdsUser.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();				
	}

	/**
	 * Gets all roles.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @return list of all roles.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsListRolesResult getRoles(String otdsTicket) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/roles");
		ResponseEntity<OtdsListRolesResult> reply;
		try {
			RequestEntity<String> re = new RequestEntity<String>(getTicketHeader(otdsTicket), HttpMethod.GET, uri);
			reply = restTemplate.exchange(re, OtdsListRolesResult.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Creates a new role.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param role role to be created.
	 * @return role that was created.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsRole createRole(String otdsTicket, OtdsRole role) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/roles");
		ResponseEntity<OtdsRole> reply;
		try {
			RequestEntity<OtdsRole> re = new RequestEntity<OtdsRole>(role, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, OtdsRole.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Returns information about a role.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param roleID ID of the role to be returned.
	 * @return the role.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsRole getRole(String otdsTicket, String roleID) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/roles/{role_id}", roleID);
		ResponseEntity<OtdsRole> reply;
		try {
			RequestEntity<String> re = new RequestEntity<String>(getTicketHeader(otdsTicket), HttpMethod.GET, uri);
			reply = restTemplate.exchange(re, OtdsRole.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();		
	}
	
	/**
	 * Updates a role using the values set in the request post data. 
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param roleID ID of the role to be updated.
	 * @param role role definition containing new values of the role.
	 * @return role updated with the provided data. 
	 * @throws OtdsStatusCodeException
	 */
	public OtdsRole updateRole(String otdsTicket, String roleID, OtdsRole role) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/roles/{role_id}", roleID);
		ResponseEntity<OtdsRole> reply;
		try {
			RequestEntity<OtdsRole> re = new RequestEntity<OtdsRole>(role, getTicketHeader(otdsTicket), HttpMethod.PUT, uri);
			reply = restTemplate.exchange(re, OtdsRole.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Deletes a role.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param roleID ID of the role to be deleted.
	 * @return operation success/failure code.
	 * @throws OtdsStatusCodeException
	 */
	public String deleteRole(String otdsTicket, String roleID) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/roles/{role_id}", roleID);
		ResponseEntity<String> reply;
		try {
			RequestEntity<String> re = new RequestEntity<String>(getTicketHeader(otdsTicket), HttpMethod.DELETE, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();		
	}
	
	/**
	 * Returns the members of a role in a flat list.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param roleID ID of the role for which the members are being queried.
	 * @return Users and/or groups that are members of the role.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsListAllObjectsResult getRoleMembers(String otdsTicket, String roleID) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/roles/{role_id}/members", roleID);
		ResponseEntity<OtdsListAllObjectsResult> reply;
		try {
			RequestEntity<String> re = new RequestEntity<String>(getTicketHeader(otdsTicket), HttpMethod.GET, uri);
			reply = restTemplate.exchange(re, OtdsListAllObjectsResult.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();		
	}
	
	/**
	 * Assigns role to users and/or groups.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param roleID ID of the role.
	 * @param members list of users and/or groups to which the role is to be assigned.
	 * @return operation success/failure code.
	 * @throws OtdsStatusCodeException
	 */
	public String assignRoleToMembers(String otdsTicket, String roleID, List<String> members) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/roles/{role_id}/members", roleID);
		ResponseEntity<String> reply;
		try {
			OtdsStringList stringList = new OtdsStringList();
			stringList.setStringList(members);
			RequestEntity<OtdsStringList> re = new RequestEntity<OtdsStringList>(stringList, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();		
	}
	
	/**
	 * Sets the explicit members of the role, and replace any pre-existing role members with the new set.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param roleID ID of the role.
	 * @param members list of users and/or groups that are to be set as the new role membership. 
	 * @return operation success/failure code.
	 * @throws OtdsStatusCodeException
	 */
	public String setRoleMembers(String otdsTicket, String roleID, List<String> members) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/roles/{role_id}/members", roleID);
		ResponseEntity<String> reply;
		try {
			OtdsStringList stringList = new OtdsStringList();
			stringList.setStringList(members);
			// PUT replaces the whole role membership, while assignRoleToMembers posts to the same
			// path to add members.
			RequestEntity<OtdsStringList> re = new RequestEntity<OtdsStringList>(stringList, getTicketHeader(otdsTicket), HttpMethod.PUT, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();		
	}
	
	/**
	 * Unassigns roles from specified users and/or groups.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param roleID ID of the role.
	 * @param members list of users and/or groups from which the role is to be unassigned.
	 * @return operation success/failure code.
	 * @throws OtdsStatusCodeException
	 */
	public String unassignMembersFromRole(String otdsTicket, String roleID, List<String> members) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/roles/{role_id}/members/deletionset", roleID);
		ResponseEntity<String> reply;
		try {
			OtdsStringList stringList = new OtdsStringList();
			stringList.setStringList(members);
			RequestEntity<OtdsStringList> re = new RequestEntity<OtdsStringList>(stringList, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}

	/**
	 * Retrieves all the users that OTDS contains.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @return users that OTDS contains.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsListUsersResult getUsers(String otdsTicket) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/users");
		ResponseEntity<OtdsListUsersResult> reply;
		try {
			RequestEntity<String> re = new RequestEntity<String>(getTicketHeader(otdsTicket), HttpMethod.GET, uri);
			reply = restTemplate.exchange(re, OtdsListUsersResult.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Creates a user.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param user user to be created.
	 * @return user created in OTDS.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsUser createUser(String otdsTicket, OtdsUser user) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/users");
		ResponseEntity<OtdsUser> reply;
		try {
			RequestEntity<OtdsUser> re = new RequestEntity<OtdsUser>(user, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, OtdsUser.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Returns information about a user.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param userID ID of the user.
	 * @return user definition.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsUser getUser(String otdsTicket, String userID) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/users/{user_id}", userID);
		ResponseEntity<OtdsUser> reply;
		try {
			RequestEntity<String> re = new RequestEntity<String>(getTicketHeader(otdsTicket), HttpMethod.GET, uri);
			reply = restTemplate.exchange(re, OtdsUser.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Updates a user with new values. The values of the new user will be applied to the existing one.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param userID ID of the user.
	 * @param user user containing the new values.
	 * @return user definition updated in OTDS.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsUser updateUser(String otdsTicket, String userID, OtdsUser user) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/users/{user_id}", userID);
		ResponseEntity<OtdsUser> reply;
		try {
			RequestEntity<OtdsUser> re = new RequestEntity<OtdsUser>(user, getTicketHeader(otdsTicket), HttpMethod.PUT, uri);
			reply = restTemplate.exchange(re, OtdsUser.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Deletes a user.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param userID ID of the user.
	 * @return operation success/failure code.
	 * @throws OtdsStatusCodeException
	 */
	public String deleteUser(String otdsTicket, String userID) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/users/{user_id}", userID);
		ResponseEntity<String> reply;
		try {
			RequestEntity<OtdsUser> re = new RequestEntity<OtdsUser>(getTicketHeader(otdsTicket), HttpMethod.DELETE, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();
	}
	
	/**
	 * Queries whether the specified user is a member of the specified group.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param userID best unique ID of the user to be checked.
	 * @param groupID best unique ID of the group against which the check is to be run.
	 * @return true if the user is a member of the specified group.
	 * @throws OtdsStatusCodeException
	 */
	public boolean userIsMemberOfGroup(String otdsTicket, String userID, String groupID) throws OtdsStatusCodeException {
		// Two variables bound by position: userID fills {user_id} and groupID fills {group_id}.
		// Swapping the arguments queries the reverse relation.
		URI uri = completeUriWithPath("/users/{user_id}/ismemberof/{group_id}", userID, groupID);
		ResponseEntity<OtdsIntegerResponse> reply;
		try {
			RequestEntity<String> re = new RequestEntity<String>(getTicketHeader(otdsTicket), HttpMethod.GET, uri);
			reply = restTemplate.exchange(re, OtdsIntegerResponse.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		// The integer reply is mapped to a boolean: exactly 1 means member, and any other value,
		// including 0, means not a member. A reply with no body makes getBody() null, and this
		// line then throws NullPointerException instead of returning false.
		return reply.getBody().getReturnValue() == 1;		
	}
	
	/**
	 * Gets whether or not the user has the specified role assigned.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param userID best unique ID of the user.
	 * @param roleID best unique ID of the role against which the check is to be run.
	 * @return true if the role is assigned to the user.
	 * @throws OtdsStatusCodeException
	 */
	public boolean userHasRoleAssigned(String otdsTicket, String userID, String roleID) throws OtdsStatusCodeException {
		// userID fills {user_id} and roleID fills {role_id}, in that order.
		URI uri = completeUriWithPath("/users/{user_id}/isroleassigned/{role_id}", userID, roleID);
		ResponseEntity<OtdsIntegerResponse> reply;
		try {
			RequestEntity<String> re = new RequestEntity<String>(getTicketHeader(otdsTicket), HttpMethod.GET, uri);
			reply = restTemplate.exchange(re, OtdsIntegerResponse.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		// Same mapping as userIsMemberOfGroup: only a return value of 1 counts as assigned. An
		// empty reply body throws NullPointerException here.
		return reply.getBody().getReturnValue() == 1;		
	}	
	
	/**
	 * Returns all groups the user is a member of.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param userID ID of the user for which to find the group membership of.
	 * @return a list of groups the user is a member of.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsListGroupsResult getUserGroups(String otdsTicket, String userID) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/users/{user_id}/memberof", userID);
		ResponseEntity<OtdsListGroupsResult> reply;
		try {
			RequestEntity<String> re = new RequestEntity<String>(getTicketHeader(otdsTicket), HttpMethod.GET, uri);
			reply = restTemplate.exchange(re, OtdsListGroupsResult.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();	
	}
	
	/**
	 * Adds user to groups.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param userID ID of the user.
	 * @param groupIDs list of groups to which the user is to be added.
	 * @return operation success/failure code.
	 * @throws OtdsStatusCodeException
	 */
	public String addUserToGroups(String otdsTicket, String userID, List<String> groupIDs) throws OtdsStatusCodeException {
		// Same path as getUserGroups: GET lists memberships, and POST adds the user to the listed
		// groups.
		URI uri = completeUriWithPath("/users/{user_id}/memberof", userID);
		ResponseEntity<String> reply;
		try {
			OtdsStringList stringList = new OtdsStringList();
			stringList.setStringList(groupIDs);
			RequestEntity<OtdsStringList> re = new RequestEntity<OtdsStringList>(stringList, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();		
	}
	
	/**
	 * Removes a user from groups.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param userID ID of the user.
	 * @param groupIDs list of groups from which the user is to be removed.
	 * @return operation success/failure code.
	 * @throws OtdsStatusCodeException
	 */
	public String removeUserFromGroups(String otdsTicket, String userID, List<String> groupIDs) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/users/{user_id}/memberof/deletionset", userID);
		ResponseEntity<String> reply;
		try {
			OtdsStringList stringList = new OtdsStringList();
			stringList.setStringList(groupIDs);
			RequestEntity<OtdsStringList> re = new RequestEntity<OtdsStringList>(stringList, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();			
	}
	
	/**
	 * Changes the current password of a user.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param userID ID of the user.
	 * @param passwordParams password change parameters.
	 * @return operation success/failure code.
	 * @throws OtdsStatusCodeException
	 */
	public String changeUserPassword(String otdsTicket, String userID, OtdsPasswordChangeParams passwordParams) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/users/{user_id}/password", userID);
		ResponseEntity<String> reply;
		try {
			// POST to the password path changes the password. resetUserPassword uses PUT on the
			// same path to reset it.
			RequestEntity<OtdsPasswordChangeParams> re = new RequestEntity<OtdsPasswordChangeParams>(passwordParams, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();			
	}
	
	/**
	 * Resets a user's password to the specified value.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param userID ID of the user.
	 * @param passwordParams password reset parameters.
	 * @return operation success/failure code.
	 * @throws OtdsStatusCodeException
	 */
	public String resetUserPassword(String otdsTicket, String userID, OtdsPasswordResetParams passwordParams) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/users/{user_id}/password", userID);
		ResponseEntity<String> reply;
		try {
			// PUT on the same path where changeUserPassword uses POST; the HTTP method alone
			// decides reset versus change.
			RequestEntity<OtdsPasswordResetParams> re = new RequestEntity<OtdsPasswordResetParams>(passwordParams, getTicketHeader(otdsTicket), HttpMethod.PUT, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();					
	}
	
	/**
	 * Returns the roles assigned directly to a user.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param userID ID of the user.
	 * @return the roles assigned directly to a user.
	 * @throws OtdsStatusCodeException
	 */
	public OtdsListRolesResult getUserRoles(String otdsTicket, String userID) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/users/{user_id}/roles", userID);
		ResponseEntity<OtdsListRolesResult> reply;
		try {
			RequestEntity<String> re = new RequestEntity<String>(getTicketHeader(otdsTicket), HttpMethod.GET, uri);
			reply = restTemplate.exchange(re, OtdsListRolesResult.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();			
	}

	/**
	 * Assigns role to a user.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param userID ID of the user.
	 * @param roles list of roles to be assigned to the user.
	 * @return operation success/failure code.
	 * @throws OtdsStatusCodeException
	 */
	public String assignRolesToUser(String otdsTicket, String userID, List<String> roles) throws OtdsStatusCodeException {
		URI uri = completeUriWithPath("/users/{user_id}/roles", userID);
		ResponseEntity<String> reply;
		try {
			OtdsStringList stringList = new OtdsStringList();
			stringList.setStringList(roles);
			RequestEntity<OtdsStringList> re = new RequestEntity<OtdsStringList>(stringList, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();		
	}
	
	/**
	 * Unassigns role from a user.
	 * @param otdsTicket a valid OTDS ticket (typically from the admin).
	 * @param userID ID of the user.
	 * @param roles list of roles that are to be unassigned from the user.
	 * @return operation success/failure code.
	 * @throws OtdsStatusCodeException
	 */
	public String unassignRolesToUser(String otdsTicket, String userID, List<String> roles) throws OtdsStatusCodeException {
		// Unassignment posts the role list to the deletionset sub-path instead of sending DELETE.
		URI uri = completeUriWithPath("/users/{user_id}/roles/deletionset", userID);
		ResponseEntity<String> reply;
		try {
			OtdsStringList stringList = new OtdsStringList();
			stringList.setStringList(roles);
			RequestEntity<OtdsStringList> re = new RequestEntity<OtdsStringList>(stringList, getTicketHeader(otdsTicket), HttpMethod.POST, uri);
			reply = restTemplate.exchange(re, String.class);
		}
		catch (HttpStatusCodeException e) {
			throw new OtdsStatusCodeException(e);
		}
		return reply.getBody();		
	}
	
	//
	// Private methods.
	//
	/**
	 * Creates HTTP header with the given OTDS ticket.
	 * @param ticket OTDS ticket.
	 * @return HTTP header.
	 */
	private HttpHeaders getTicketHeader(String ticket) {
		// Every ticket-based call authenticates only through this custom header; no Authorization
		// header or cookie is set. A new HttpHeaders object is built per request, so headers are
		// never shared between calls.
		HttpHeaders header = new HttpHeaders();
		// The ticket is passed through as given. The header name must match what the OTDS server
		// reads, or every ticket-based call fails with an HTTP error status.
		header.add("OTDSTicket", ticket);
		return header;
	}
	
	/**
	 * Creates HTTP header with JSON content-type.
	 * @return an HTTP header with JSON content-type.
	 */
	private HttpHeaders getJsonHeader() {
		HttpHeaders header = new HttpHeaders();
		// Only the content type is set. No Accept header is added, so RestTemplate derives Accept
		// from the converters able to read the requested response type.
		header.add("Content-Type", "application/json");
		return header;
	}
}
