/*
 * Manages user accounts as DTOs and stores their passwords as BCrypt hashes. New users get the
 * configured default password hashed, updates copy the stored hash back onto the mapped entity,
 * and changePassword hashes the new value before the repository writes it by username. Deleting
 * removes the user's role links before the user row.
 */
package cz.bravaria.pef.issuetracker.service.impl;

import cz.bravaria.pef.issuetracker.domain.User;
import cz.bravaria.pef.issuetracker.repository.UserRepository;
import cz.bravaria.pef.issuetracker.service.UserService;
import cz.bravaria.pef.issuetracker.service.dto.UserDTO;
import cz.bravaria.pef.issuetracker.service.mapper.UserMapper;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class UserServiceImpl implements UserService {

    /**
     * The starting password is read from the defaultPassword property and hashed each time a user
     * is created.
     */
    @Value("${defaultPassword}")
    private String defaultPassword;

    @Autowired
    private UserRepository userRepository;
    @Autowired
    private UserMapper userMapper;

    @Override
    public List<UserDTO> findAll() {
        return userRepository.findAll()
                .stream()
                .map(userMapper::toDto)
                .collect(Collectors.toList());
    }

    @Override
    public Optional<UserDTO> findById(Integer id) {
        return userRepository.findById(id)
                .map(userMapper::toDto);
    }

    @Override
    public UserDTO create(UserDTO dto) {
        User user = userMapper.toEntity(dto);
        // BCrypt adds a random salt, so two users created with the same default password still get
        // different hashes.
        String password = new BCryptPasswordEncoder().encode(defaultPassword);
        user.setPassword(password);
        user = userRepository.save(user);
        return userMapper.toDto(user);
    }

    @Override
    public UserDTO update(UserDTO dto) {
        User user = userMapper.toEntity(dto);
        // keep the stored password, the DTO does not carry it
        String userPassword = userRepository.findById(dto.getIdUser()).get().getPassword();
        // The stored hash is fetched by the DTO's idUser; if no user has that id, Optional.get
        // throws NoSuchElementException and nothing is saved.
        user.setPassword(userPassword);
        user = userRepository.save(user);
        return userMapper.toDto(user);
    }

    @Override
    public void delete(Integer id) {
        // Role links are removed first, in the same transaction, so the user row goes only after
        // its role rows.
        userRepository.deleteUserRolesByUserId(id);
        userRepository.deleteById(id);
    }

    @Override
    public void changePassword(String username, String password) {
        // The raw password is hashed here, so the repository only receives the encoded form.
        String encryptedPassword = new BCryptPasswordEncoder().encode(password);
        userRepository.changePassword(username, encryptedPassword);
    }
}
