/*
 * Builds the request chain that every /api call passes through: the caller is identified from the
 * Basic header, the password is checked against the stored hash, and method-level role rules are
 * then applied.
 */
package cz.bravaria.pef.issuetracker.security;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.web.SecurityFilterChain;

/**
 * Přihlášení HTTP Basic přes UserDetailsServiceImpl, hesla v BCrypt a kontrola rolí
 * z anotací PreAuthorize.
 */
@Configuration
@EnableGlobalMethodSecurity(prePostEnabled = true)
public class SecurityConfig {

    /**
     * Spring Security checks the Basic password against the stored hash with this bean, so stored
     * passwords must be BCrypt hashes.
     */
    @Bean
    public BCryptPasswordEncoder passwordEncoder() {
        return new BCryptPasswordEncoder();
    }

    /**
     * A missing or wrong password on an /api path is answered with 401 by the Basic filter before
     * any controller runs.
     */
    @Bean
    public SecurityFilterChain filterChain(HttpSecurity http) throws Exception {
        // every request signs in with HTTP Basic, so CSRF is off; CORS follows the @CrossOrigin
        // of the controllers
        http.csrf().disable()
                .cors().and()
                .authorizeRequests().antMatchers("/api/**").authenticated().and()
                .httpBasic();
        return http.build();
    }
}
