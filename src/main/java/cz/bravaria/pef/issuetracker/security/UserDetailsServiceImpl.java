/*
 * Lets Spring Security look up a user by username. Only active accounts are searched, a found
 * account is wrapped in UserDetailsImpl, and otherwise UsernameNotFoundException is thrown.
 */
package cz.bravaria.pef.issuetracker.security;

import cz.bravaria.pef.issuetracker.repository.UserRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;

@Service
public class UserDetailsServiceImpl implements UserDetailsService {
    @Autowired
    private UserRepository userRepository;

    @Override
    public UserDetails loadUserByUsername(String username) {
        // Inactive and unknown usernames both end in the same exception with the same message.
        return userRepository
                .findByUsernameAndActive(username,true)
                .map(UserDetailsImpl::new)
                .orElseThrow(() -> new UsernameNotFoundException("Username not found"));
    }
}
