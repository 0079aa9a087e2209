#!/usr/bin/env python3
"""Writes the placeholder art under src/main/res: one solid shape per drawable/mipmap PNG, its colour
telling what it is and which state it stands for (selected/on = strong, normal/off/gray = light grey,
failed = red, success = green), backgrounds in light tints so dark text stays readable; and
res/raw/intro.mp4, a minimal valid MP4 (one empty video track, 1 s) for the guide's VideoView.
Run from the project root: python3 tools/res/make_art.py"""
import colorsys, hashlib, os, re, struct, zlib

RES = 'src/main/res'
NAMES = {  # the drawables and mipmaps the code and layouts name
    'drawable': '''app_image_log bg_filter_tab bg_filter_tab_hover bg_loseef bg_undiscount biaoqian2 btn_blue_solid
        btn_line_gray_border button_gray button_gray_border button_green button_left_orange_clicked button_red_border
        button_right_orange_selector button_rounded_green button_rounded_grey button_white cancel_bg car_check_down
        car_check_normal card_default card_type_dropdown common_default_image coupon coupon_background_green
        coupon_disable_btn coupon_use_btn dagoubei_nor dagoubei_sel dashparam_nor dashparam_selected
        default_goods_image default_image_small default_small disabled_button discount enabled_button eye_close
        eye_open fk_cood_delivering_btn fk_cood_paid_btn fk_cood_petron_share fk_cood_sino_share fk_cood_unpaid_btn
        gray_btn head2 hide_password home_down home_normal house_img_default ic_area ic_area_select ic_deceleration
        ic_deceleration_select ic_distance ic_distance_select ic_duration ic_duration_select ic_event_accel
        ic_event_decel ic_event_end2 ic_event_speeding ic_event_start2 ic_event_swerve ic_hide_panel ic_logo ic_night
        ic_night_select ic_notify ic_petrochina ic_show_panel ic_sinopec ic_speed ic_speed_select ic_time_step_active
        ic_time_step_nor icon_bluetooth_un icon_eye_normal icon_eye_pressed icon_failed icon_gray_checked
        icon_green_checked icon_pay_failed icon_succeed icon_warning image_loading insurance_one_item
        insurance_press_bg insurance_three_item insurance_two_item insurance_unpress_bg
        login_error_msg_invalid_background login_error_msg_valid_background mainpage_not_recharge_button
        mainpage_recharge_button order_cancel_bg oval_submit_button oval_submit_button_disable page_indicator_focused
        page_indicator_unfocused pass_verify_form person_bitmap person_center_down person_center_normal petro_logo
        pink_button_bg placeholder price_normal_bg price_selected_bg product_list_default_bg product_list_selected_bg
        show_password sinopec_logo stat_notify_error switch_off switch_on tab_left_bg tab_left_bg_selected tab_normal
        tab_right_bg tab_right_bg_selected tab_selected tab_unselected tiaozhuanicon_2_1 tiaozhuanicon_2_1_close
        ticket_bg title_left_back verify_form
        car_icon_first car_icon_second car_icon_third petrochina_card petrochina_card_pending sinopec_card
        sinopec_card_pending product_image_loading minus_enabled minus_disabled plus_enabled plus_disabled
        score_toggle_off score_toggle_on brand_logo_failed''',
    'mipmap-mdpi': '''a_logo btn_bg_knowledge_left btn_bg_knowledge_left_gray btn_bg_knowledge_right
        btn_bg_knowledge_right_selected car car2 car3 result_failed_icon result_successful_icon share_do shareicon
        task_gray user_setting_head_portrait''',
}
ON = r'select|_sel$|_down$|pressed|press_|hover|active|focused|_on$|^enabled|clicked|^show|_open$|eye_open|^plus_enabled|^minus_enabled|valid_back|mainpage_recharge|_paid|use_btn|green_checked'
OFF = r'normal|_nor$|_un|unselect|unfocus|unpress|gray|grey|_off$|disable|_close$|eye_close|^hide|not_|_pending|logo_failed|loseef|undiscount|default|loading|placeholder'
ICON = r'^ic_|^icon_|eye_|logo|_icon|password$|^switch_|dagoubei|car_check|^home_|person_center|indicator|^result_|^share|task_gray|^head2|person_bitmap|head_portrait|^car\d?$|^car_icon|petro|sinopec|biaoqian|tiaozhuan|title_left_back|^minus|^plus|score_toggle|_share$|stat_notify'
IMAGE = r'default|placeholder|image_log|house_img|person_bitmap|head2|portrait|loading|product_image|brand_logo'

ALL = set(' '.join(NAMES.values()).split())

def colour(name):
    h = int(hashlib.md5(name.encode()).hexdigest()[:6], 16)
    hue, sat, val = (h % 360) / 360.0, 0.55, 0.85
    if re.search(r'fail|invalid|warning|red|pink|cancel|stat_notify_error', name): hue, sat = 0.0, 0.75
    elif re.search(r'succe|green|accept|valid|paid|use_btn', name): hue, sat = 0.33, 0.65
    elif re.search(r'orange|unpaid|delivering', name): hue, sat = 0.08, 0.8
    elif re.search(r'blue|submit|enabled|recharge_button', name): hue, sat = 0.58, 0.75
    elif re.search(r'petro', name): hue, sat = 0.0, 0.8
    elif re.search(r'sinopec|sino_', name): hue, sat = 0.6, 0.8
    # a state pair: the plain name is the normal state when a selected/pressed/active twin exists
    off = re.search(OFF, name) or any(name + t in ALL for t in ('_select', '_selected', '_sel', '_down', '_active', '_pressed', '_hover'))
    if off:
        sat, val = 0.0, 0.78
    elif re.search(ON, name):
        sat = max(sat, 0.75); val = 0.9
        if not re.search(r'fail|red|green|succe|orange|paid|valid', name): hue = 0.58
    icon = bool(re.search(ICON, name))
    if name == 'pink_button_bg':  # carries light text (DarkWhite)
        hue, sat, val = 0.95, 0.6, 0.85
    elif name.endswith('_border'):  # an outlined button: its plain form is a white fill
        sat, val = 0.0, 1.0
    elif not icon and not re.search(IMAGE, name):  # a background: a light tint under dark text
        sat, val = sat * 0.45, max(val, 0.95)
    r, g, b = colorsys.hsv_to_rgb(hue, sat, val)
    return int(r * 255), int(g * 255), int(b * 255), icon

def png(w, h, pixel):
    raw = b''.join(b'\0' + b''.join(bytes(pixel(x, y)) for x in range(w)) for y in range(h))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))

def shape(name):
    r, g, b, icon = colour(name)
    if icon:
        n = 48 if re.search(r'head|portrait|person_bitmap|logo', name) else 24
        c = (n - 1) / 2.0
        return png(n, n, lambda x, y: (r, g, b, 255) if (x - c) ** 2 + (y - c) ** 2 <= c * c + 1 else (0, 0, 0, 0))
    n = 48 if re.search(IMAGE, name) else 16
    return png(n, n, lambda x, y: (r, g, b, 255))

def box(kind, *payload):
    body = b''.join(payload)
    return struct.pack('>I', 8 + len(body)) + kind + body

def full(kind, version, flags, *payload):
    return box(kind, struct.pack('>I', (version << 24) | flags), *payload)

def intro_mp4():
    """ftyp + moov(mvhd, trak(tkhd, mdia(mdhd, hdlr, minf(vmhd, dinf, stbl)))): 1 s, 320x240, no samples."""
    matrix = struct.pack('>9I', 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
    mvhd = full(b'mvhd', 0, 0, struct.pack('>IIII', 0, 0, 1000, 1000), struct.pack('>IH', 0x10000, 0x100),
                b'\0' * 10, matrix, b'\0' * 24, struct.pack('>I', 2))
    tkhd = full(b'tkhd', 0, 3, struct.pack('>IIIII', 0, 0, 1, 0, 1000), b'\0' * 8, struct.pack('>hhhh', 0, 0, 0, 0),
                matrix, struct.pack('>II', 320 << 16, 240 << 16))
    mdhd = full(b'mdhd', 0, 0, struct.pack('>IIII', 0, 0, 1000, 1000), struct.pack('>HH', 0x55c4, 0))
    hdlr = full(b'hdlr', 0, 0, struct.pack('>I', 0), b'vide', b'\0' * 12, b'intro\0')
    vmhd = full(b'vmhd', 0, 1, b'\0' * 8)
    dinf = box(b'dinf', full(b'dref', 0, 0, struct.pack('>I', 1), full(b'url ', 0, 1)))
    empty = lambda k: full(k, 0, 0, struct.pack('>I', 0))
    stbl = box(b'stbl', empty(b'stsd'), empty(b'stts'), empty(b'stsc'), full(b'stsz', 0, 0, struct.pack('>II', 0, 0)), empty(b'stco'))
    trak = box(b'trak', tkhd, box(b'mdia', mdhd, hdlr, box(b'minf', vmhd, dinf, stbl)))
    return box(b'ftyp', b'isom', struct.pack('>I', 0x200), b'isomiso2mp41') + box(b'moov', mvhd, trak)

if __name__ == '__main__':
    for folder, names in NAMES.items():
        os.makedirs(os.path.join(RES, folder), exist_ok=True)
        for name in names.split():
            with open(os.path.join(RES, folder, name + '.png'), 'wb') as f:
                f.write(shape(name))
    os.makedirs(os.path.join(RES, 'raw'), exist_ok=True)
    with open(os.path.join(RES, 'raw', 'intro.mp4'), 'wb') as f:
        f.write(intro_mp4())
