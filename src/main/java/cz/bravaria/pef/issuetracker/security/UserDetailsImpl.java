/*
 * Adapts a stored User to the shape Spring Security checks at sign-in. The password hash and
 * username are read straight from the entity, the roles become authorities, and the active flag
 * decides whether the account may sign in.
 */
package cz.bravaria.pef.issuetracker.security;

import cz.bravaria.pef.issuetracker.domain.User;

import java.util.Collection;
import java.util.stream.Collectors;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * Přihlášený uživatel. Role se stanou autoritami ROLE_ + název role, jen aktivní uživatel je
 * povolen.
 */
public class UserDetailsImpl implements UserDetails {

    /**
     * The user is held as given, and every getter reads it on each call.
     */
    private final User user;

    public UserDetailsImpl(User user) {
        this.user = user;
    }

    @Override
    public Collection<? extends GrantedAuthority> getAuthorities() {
        // A role named ADMIN becomes the authority ROLE_ADMIN, which is what hasRole('ADMIN') in
        // PreAuthorize looks for.
        return user.getRoles()
                .stream()
                .map(role -> new SimpleGrantedAuthority("ROLE_" + role.getName()))
                .collect(Collectors.toList());
    }

    @Override
    public String getPassword() {
        return user.getPassword();
    }

    @Override
    public String getUsername() {
        return user.getUsername();
    }

    @Override
    public boolean isAccountNonExpired() {
        return true;
    }

    @Override
    public boolean isAccountNonLocked() {
        return true;
    }

    @Override
    public boolean isCredentialsNonExpired() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        // Unboxes the Boolean, so a user whose active column is null throws NullPointerException
        // here instead of being refused.
        return user.getActive();
    }
}
