package controller;

import view.Login;

public class Controller {

    public Controller()
    {
        // Opening the login window is the program's only startup step; nothing else is wired here.
        Login login = new Login();
        login.setVisible(true);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        // The instance is not kept; the login window drives the rest of the program.
        new Controller();
    }
    
}
