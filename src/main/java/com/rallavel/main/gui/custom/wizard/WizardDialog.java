/*
 * Runs a modal, step-by-step wizard. Pages added through addPanel are shown one at a time in the
 * center, with Cancel on the left and Previous, Next and Finish on the right. currentPanelIndex
 * tracks the visible page and is reset to 0 each time the dialog goes from hidden to shown.
 * replaceCurrent then swaps the page in, calls its setup, updates the "step n of m" title and
 * enables only the buttons that fit that position. A move asks the current page for permission,
 * runs its before-hook and then notifies listeners. Pages share a CONTEXT object through the
 * dialog.
 */
package com.rallavel.main.gui.custom.wizard;

import com.google.common.collect.Lists;
import com.rallavel.main.utils.i18n.I18nUtilsSupport;
import com.rallavel.main.utils.log.LogUtils;
import com.rallavel.main.utils.ui.UIUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

public class WizardDialog<CONTEXT> extends WizardResponseDialog {

  // bottom
  private JButton btnNext;
  private JButton btnPrevious;
  private JButton btnOk;
  private JButton btnCancel;
  // panels
  private List<WizardPanel<CONTEXT, ?, ?>> panels = Lists.newArrayList();
  /**
   * -1 means no page has been shown yet. Showing the dialog sets it to 0 and reads panels.get(0),
   * so at least one page must be added before setVisible(true).
   */
  private int currentPanelIndex = -1;
  // middle panels
  private JPanel panelsPanel;
  private String baseTitle;
  // just store for later use
  private CONTEXT context;

  public WizardDialog(String title) {
    super(title);
    baseTitle = title;
    getContentPane().setPreferredSize(new Dimension(590, 380));
    getContentPane().setMinimumSize(new Dimension(590, 380));
    setMinimumSize(new Dimension(600, 400));
    setPreferredSize(new Dimension(600, 400));
    // The close button leaves the window open; the listener below asks for confirmation and only
    // fires cancel if the user agrees.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        super.windowClosing(e);
        if (UIUtils.confirm(I18nUtilsSupport.getString("are.you.sure.you.want.to.cancel.this.wizard"))) {
          fireCancel();
        }
      }
    });
    initialize();
    UIUtils.alignWindow(this, UIUtils.CENTER_CENTER);
  }

  private void initialize() {
    getContentPane().setLayout(new BorderLayout(0, 0));

    JPanel panel = new JPanel();
    panel.setBorder(new EmptyBorder(10, 10, 10, 10));
    getContentPane().add(panel, BorderLayout.CENTER);
    panel.setLayout(new BorderLayout(0, 0));

    panelsPanel = new JPanel();
    panelsPanel.setLayout(new BorderLayout());
    panel.add(panelsPanel, BorderLayout.CENTER);

    JPanel southPanel = new JPanel();
    panel.add(southPanel, BorderLayout.SOUTH);
    southPanel.setLayout(new BorderLayout(0, 0));

    JPanel westPanel = new JPanel();
    southPanel.add(westPanel, BorderLayout.WEST);

    btnPrevious = new JButton(I18nUtilsSupport.getString("previous"));
    btnPrevious.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent event) {
        moveToPrevious();
      }
    });

    JPanel eastPanel = new JPanel();
    southPanel.add(eastPanel, BorderLayout.EAST);

    btnNext = new JButton(I18nUtilsSupport.getString("next"));
    btnNext.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        moveToNext();
      }
    });

    btnOk = new JButton(I18nUtilsSupport.getString("finish"));
    btnOk.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        // Finish applies the same canMoveToNextPanel check as Next, so the last page can block
        // finishing. Once OK has fired, every page's afterWizardFinished runs in the order the
        // pages were added.
        if (panels.get(currentPanelIndex).canMoveToNextPanel()) {
          fireOk();
          for (WizardPanel<CONTEXT, ?, ?> p : panels) {
            p.afterWizardFinished();
          }
        }
      }
    });

    btnCancel = new JButton(I18nUtilsSupport.getString("cancel"));
    btnCancel.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent event) {
        if (UIUtils.confirm(I18nUtilsSupport.getString("are.you.sure.you.want.to.cancel.this.wizard"))) {
          fireCancel();
        }
      }
    });
    westPanel.add(btnCancel);
    eastPanel.add(btnPrevious);
    eastPanel.add(btnNext);
    eastPanel.add(btnOk);
  }

  @Override
  public void setSize(int width, int height) {
    super.setSize(width, height);
    // The dialog is re-centered on every resize.
    UIUtils.alignWindow(this, UIUtils.CENTER_CENTER);
  }

  @Override
  public void setVisible(boolean value) {
    // Only a change from hidden to visible goes back to the first page; setVisible(true) on a
    // dialog already showing keeps the current page. Pages keep their loaded state, so they reload
    // only if set to always reload.
    if (!isVisible() && value) {
      currentPanelIndex = 0;
      replaceCurrent();
    }
    super.setVisible(value);
  }

  public void addPanel(WizardPanel<CONTEXT, ?, ?> panel) {
    // Linking the page to this dialog lets the page's getContext and setContext reach the shared
    // context.
    panel.setWizard(this);
    panels.add(panel);
  }

  protected void moveToNext() {
    // replaceCurrent disables Next on the last page, so a click on the button never moves the
    // index past the last page.
    if (currentPanelIndex < panels.size()) {
      WizardPanel<?, ?, ?> currentPanel = panels.get(currentPanelIndex);
      if (currentPanel.canMoveToNextPanel()) {
        currentPanel.beforeMovingToNextPanel();
        currentPanelIndex++;
        replaceCurrent();
        fireNextPanel();
      }
    }
  }

  protected void moveToPrevious() {
    // On the first page nothing happens, because no page exists before it.
    if (currentPanelIndex > 0) {
      WizardPanel<?, ?, ?> currentPanel = panels.get(currentPanelIndex);
      if (currentPanel.canMoveToPreviousPanel()) {
        currentPanel.beforeMovingToPreviousPanel();
        currentPanelIndex--;
        replaceCurrent();
        firePreviousPanel();
      }
    }
  }

  private void replaceCurrent() {
    panelsPanel.removeAll();
    WizardPanel<?, ?, ?> newPanel = panels.get(currentPanelIndex);
    panelsPanel.add(newPanel, BorderLayout.CENTER);
    // The page is set up after being added. validate and repaint are needed because removeAll and
    // add on a container that is already showing do not re-lay it out by themselves.
    newPanel.setup();
    panelsPanel.validate();
    panelsPanel.repaint();

    // With 5 panels on the second one, the title is baseTitle, a space, the "step" text and " 2 of 5".
    setTitle(baseTitle + " " + I18nUtilsSupport.getString("step") + " " + (currentPanelIndex + 1) + " " + I18nUtilsSupport.getString("of")
        + " " + panels.size());

    // For example, with three pages: index 0 enables only Next, index 1 enables Next and Previous,
    // and index 2 enables Finish and Previous. A single page enables only Finish.
    btnOk.setEnabled(currentPanelIndex == (panels.size() - 1));
    btnNext.setEnabled(currentPanelIndex < (panels.size() - 1));
    btnPrevious.setEnabled(currentPanelIndex > 0);
  }

  protected CONTEXT getContext() {
    return context;
  }

  protected void setContext(CONTEXT context) {
    // The context is logged through its toString.
    LogUtils.debug("Setting wizard context to: " + context);
    this.context = context;
  }

}
