/*
 * Client screen for the config menu: one text box and two buttons over a fixed-size background
 * texture. Typing in the box pushes the text to the menu through sendMenuStateUpdate, and
 * updateMenuState writes values coming from the menu back into the box. The menuStateUpdateActive
 * flag keeps that write-back from being sent to the menu again as a new edit. Each button sends a
 * ConfigguiButtonMessage with its type and the menu's x, y, z to the server and also runs the same
 * handler locally. Widgets are rebuilt in m_7856_, so m_6574_ carries the box's text across a
 * resize.
 */
package net.mcreator.packtogo.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.packtogo.P2gMod;
import net.mcreator.packtogo.init.P2gModScreens;
import net.mcreator.packtogo.network.ConfigguiButtonMessage;
import net.mcreator.packtogo.world.inventory.ConfigguiMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ConfigguiScreen extends AbstractContainerScreen<ConfigguiMenu> implements P2gModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * True only while updateMenuState is writing into a widget, so the box's responder can tell a
	 * pushed value from a user edit.
	 */
	private boolean menuStateUpdateActive = false;
	
	private EditBox pack;
	private Button button_finish;
	private Button button_cancel;

	public ConfigguiScreen(ConfigguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Must match the size passed twice in m_7286_, or the texture is stretched.
		this.f_97726_ = 137;
		this.f_97727_ = 72;
	}

	/**
	 * Applies a menu state update to the matching widget.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		// Only element type 0 with a String state named "pack" is applied; any other update is
		// ignored, though the flag is still set and cleared.
		if (elementType == 0) {
			if (elementState instanceof String stringState) {
				if (name.equals("pack")) {
					pack.m_94144_(stringState);
				}
			}
		}
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("p2g:textures/screens/configgui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// Unlike the buttons, the box is not added through m_142416_, so it is drawn here by hand,
		// after the container contents.
		pack.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// 256 is the GLFW code for Escape; it closes the container through the player instead of
		// reaching the text box.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While the box has focus, every other key goes to it and its result is returned, so
		// screen-level key handling is skipped.
		if (pack.m_93696_())
			return pack.m_7933_(key, scanCode, modifiers);
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_6574_(Minecraft minecraft, int width, int height) {
		// The resize re-runs init, which creates a new EditBox, so the text is read first and
		// restored afterwards. The restore passes through the responder while the flag is false,
		// so the menu is sent the same value again.
		String packValue = pack.m_94155_();
		super.m_6574_(minecraft, width, height);
		pack.m_94144_(packValue);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.p2g.configgui.label_type_pack_to_be_bound"), 6, 6, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The box sits 6 px right and 19 px down from the panel's top-left corner and is 118 by 18
		// px.
		pack = new EditBox(this.f_96547_, this.f_97735_ + 6, this.f_97736_ + 19, 118, 18, Component.m_237115_("gui.p2g.configgui.pack"));
		// Text longer than 8192 characters is cut off by the box.
		pack.m_94199_(8192);
		pack.m_94151_(content -> {
			// The responder fires on every change, including m_94144_ calls from updateMenuState;
			// the flag stops those from being echoed back.
			if (!menuStateUpdateActive)
				this.f_97732_.sendMenuStateUpdate(entity, 0, "pack", content, false);
		});
		pack.m_257771_(Component.m_237115_("gui.p2g.configgui.pack"));
		this.m_7787_(pack);
		button_finish = Button.m_253074_(Component.m_237115_("gui.p2g.configgui.button_finish"), e -> {
			int _type = 0;
			// The message goes to the server, and the same action then runs on the client with the
			// same arguments, so both sides handle the press.
			P2gMod.PACKET_HANDLER.sendToServer(new ConfigguiButtonMessage(_type, x, y, z));
			ConfigguiButtonMessage.handleButtonAction(entity, _type, x, y, z);
		}).m_252987_(this.f_97735_ + 73, this.f_97736_ + 44, 56, 20).m_253136_();
		this.m_142416_(button_finish);
		button_cancel = new PlainTextButton(this.f_97735_ + 5, this.f_97736_ + 54, 56, 20, Component.m_237115_("gui.p2g.configgui.button_cancel"), e -> {
			// Type 1 marks Cancel, where Finish uses 0; the handler tells the buttons apart only
			// by this number.
			int _type = 1;
			P2gMod.PACKET_HANDLER.sendToServer(new ConfigguiButtonMessage(_type, x, y, z));
			ConfigguiButtonMessage.handleButtonAction(entity, _type, x, y, z);
		}, this.f_96547_);
		this.m_142416_(button_cancel);
	}

	@Override
	protected void m_181908_() {
		super.m_181908_();
		pack.m_94120_();
	}
}
